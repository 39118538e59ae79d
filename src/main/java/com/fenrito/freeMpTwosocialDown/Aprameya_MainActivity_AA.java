/*
 * Runs the main screen of a media search and download app: it searches for videos on one of
 * several configurable sources, shows the hits in a RecyclerView, and turns a tapped item into a
 * stream, an external-player launch or a DownloadManager download. onCreate reads
 * SharedPreferences, and those values decide which search task runs on submit and which resolver
 * task startPlayback starts for a tapped item; resolver tasks chain into one another when a source
 * fails or yields no link. Search tasks replace the shared results list and install a new
 * Aprameya_ListAdapter_AA, while paged tasks append to that same list and only notify the adapter,
 * so a first-page load must come before any paging. A static channel list, loaded once per
 * process, filters the channel-filtered searches, and a broadcast receiver reports when the most
 * recently enqueued download finishes.
 */
package com.fenrito.freeMpTwosocialDown;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.core.BannerAdListener;
import app.media.core.InterstitialAdHandler;
import app.media.core.callback.ListItemCallback;
import app.common.config.helpers.NetworkChecker;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Adapters_AA.Aprameya_ListAdapter_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_GetSeter_AA.Aprameya_Musicccs_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_GetSeter_AA.Aprameya_Videossss_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Models_AA.Aprameya_Project_Data;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_PostGet_AA.Aprameya_Get_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_PostGet_AA.Aprameya_Post_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Suggeses_AA.Aprameya_ControlConnect_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Suggeses_AA.Aprameya_JsonAsyncTask_AA;

import d.d.b.a.k1.e_2;
import d.d.b.a.w0;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Aprameya_MainActivity_AA extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so each onCreate overwrites them with the banner of the newest instance, and
     * onDestroy of any instance destroys whatever banner is stored there at that moment.
     */
    public static RelativeLayout adContainer;
    public static AdView adView;
    /**
     * Allowed channel names shared by every instance in the process. It is null until
     * LoadChannelsTask succeeds and is set back to null when that load fails, so a later onCreate
     * retries. While it is null, isChannelListed returns false and the channel-filtered searches
     * keep no rows at all.
     */
    public static ArrayList<String> channelList;
    public static RelativeLayout spareLayout;
    /**
     * Resolver selectors held as digit strings. onCreate overwrites all three from the preferences
     * dwnsitemsc, dwnsitevid and playersite, and startPlayback maps each digit to a task, sending
     * any unknown value to Y2MateTask. playerSite has no initial value, so it only becomes usable
     * once onCreate has read it.
     */
    public String audioSite = "1", videoSite = "1", playerSite;
    /**
     * Built in onCreate and handed to every list adapter; its onItemAction passes the tapped row's
     * id, title and action straight to startPlayback.
     */
    public ListItemCallback itemCallback;
    public LinearLayoutManager layoutManager;
    /**
     * Guard for endless scrolling: the scroll listener sets it before starting a paged task, and
     * every paged task clears it in onPostExecute, whether or not the page loaded, so at most one
     * page request is started until the previous one has finished.
     */
    public boolean loadingMore = false;
    /**
     * Player parts built together in onCreate. playStream combines dataSourceFactory and
     * extractorsFactory into a media source and plays it on exoPlayer shown in playerView; if
     * onCreate failed to build them they stay null and playStream falls back to an external app.
     */
    public d.d.b.a.d1.i extractorsFactory;
    public PlayerView playerView;
    public w0 exoPlayer;
    public d.d.b.a.k1.n transferListener;
    public ProgressBar progressBar;
    public CoordinatorLayout rootLayout;
    public d.d.b.a.k1.j.a dataSourceFactory;

    public Aprameya_ControlConnect_AA connectivity;
    public RecyclerView recyclerView;
    /**
     * The desktop user agent is sent only by tasks that set it on their Jsoup connection.
     * convertKey is posted with each SaveMediaTask conversion request and is replaced from the
     * convert preference in onCreate. The two download flags hold yes or no from preferences and
     * are copied into every result row.
     */
    public String userAgent = "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36", convertKey = "gogogo", downloadAudioEnabled, downloadVideoEnabled;
    /**
     * Links found by the resolver tasks. Each resolver assigns a new list in doInBackground and
     * reads element 0 in onPostExecute, so the list always belongs to the resolver that started
     * most recently.
     */
    public ArrayList mediaUrls;
    public e_2 bandwidthMeter;
    public d.d.b.a.i1.j trackSelector;
    /**
     * Flags from the dwnusamsc and dwnusavid preferences, copied into every result row next to the
     * general download flags and the country code.
     */
    public String usAudioEnabled = "yes", usVideoEnabled = "yes";
    /**
     * Country of the current locale, filled in onCreate. It is sent to TrendingFeedTask as the
     * region and stored in each result row; it can be empty when the locale carries no country.
     */
    public String countryCode = "";
    public ProgressDialog progressDialog;
    /**
     * pageNumber is reset to 1 by each new search and raised before each paged request, so the
     * first scroll-triggered request asks for page 2, the next for page 3. The other three are
     * scratch values the scroll listener refreshes from the layout manager on every downward
     * scroll.
     */
    public int pageNumber = 1, firstVisibleItem, totalItemCount, visibleCount;
    /**
     * When yes, resolved play links go to another app through openInExternalPlayer; any other
     * value plays them inside this screen with playStream. FbtubeDownloadTask does not consult it.
     */
    public String playerLocal = "yes";

    /**
     * Cleared by LoadChannelsTask when the load fails, so its onPostExecute knows to throw away
     * the partial channel list.
     */
    public boolean channelsLoaded = true;


    /**
     * Replaced with fresh empty lists in onPreExecute of Y2MateTask, Youtube320Task and both
     * youtube2convert tasks.
     */
    public ArrayList<String> titleList, linkList;
    /**
     * Made visible in onCreate only when an interstitial load starts; hideProgressOverlay is the
     * only method here that hides it.
     */
    public RelativeLayout progressOverlay;

    /**
     * Id of the most recently enqueued download. Because each enqueue overwrites it, completion of
     * an earlier download stays silent once a newer one has been queued.
     */
    public long downloadId;

    /**
     * Private preferences file read once in onCreate; this class never writes to it.
     */
    public SharedPreferences prefs;
    public com.google.android.gms.ads.AdView googleAdView;

    /**
     * This holds the query as typed until a search starts, then URL encoded as the paged tasks
     * receive it.
     */
    public String lastQuery = "";
    /**
     * searchMarker is text that identifies the script block carrying the page's embedded data; it
     * is tried alongside two fixed forms. searchSite selects both the first-page search task and
     * the paged task used by the scroll listener. Several search tasks reset searchSite to 1 after
     * an empty or failed search, which changes later searches for this instance only, since the
     * preference is left untouched.
     */
    public String searchMarker, searchSite;

    /**
     * Registered in onCreate for ACTION_DOWNLOAD_COMPLETE and unregistered in onDestroy, so
     * completion messages only appear while this activity exists.
     */
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1; with downloadId still at its initial 0, such a broadcast
            // shows nothing.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            if (downloadId == referenceId) {
                Snackbar.make(rootLayout, "Download Completed", Snackbar.LENGTH_LONG).show();
                // Showing the toast is wrapped so that a failure there cannot escape onReceive;
                // the Snackbar above has already been shown by then.
                try {
                    Toast.makeText(getApplicationContext(), "Download Completed", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
            }
        }
    };
    public Toolbar toolbar;
    public ArrayList<Aprameya_Project_Data> results;

    // picks the site configured for the action; every task falls back to another site on failure
    public static void startPlayback(Aprameya_MainActivity_AA activity, String id, String name, String audioOrVideo) {
        if (activity.countryCode.equals("US")) {
            if (!activity.usAudioEnabled.equals("no")) {
                activity.usVideoEnabled.equals("yes");
            }
        } else if (!activity.downloadAudioEnabled.equals("no")) {
            activity.downloadVideoEnabled.equals("yes");
        }
        // Any exception during dispatch is swallowed, so a selector that is not yet set or a task
        // that fails to start leaves the tap without any visible effect.
        try {
            // The action picks the table: play streams, music downloads audio, and any other
            // action downloads video. Each task receives id, name and a mode of play, audio or
            // video, and passes that mode unchanged along its fallback chain. For example
            // playerSite 7 needs no task and plays the fixed m4a address for the id directly with
            // playStream.
            if (audioOrVideo.equals("play")) {
                if (activity.playerSite.equals("1"))
                    activity.new Y2MateTask().execute(new String[]{id, name, "play"});
                else if (activity.playerSite.equals("2"))
                    activity.new Youtube320Task().execute(new String[]{id, name, "play"});
                else if (activity.playerSite.equals("3"))
                    activity.new SaveMediaTask().execute(new String[]{id, name, "play"});
                else if (activity.playerSite.equals("4"))
                    activity.new GenytDownloadTask().execute(new String[]{id, name, "play"});
                else if (activity.playerSite.equals("5"))
                    activity.new YoutubeMp3OrgTask().execute(new String[]{id, name, "play"});
                else if (activity.playerSite.equals("6"))
                    activity.new FbtubeDownloadTask().execute(new String[]{id, name, "play"});
                else if (activity.playerSite.equals("7"))
                    activity.playStream("https://mp3fy.com/youtube/" + id + "/m4a");
                else if (activity.playerSite.equals("8"))
                    activity.new Youtube2ConvertAudioTask().execute(new String[]{id, name, "play"});
                else
                    activity.new Y2MateTask().execute(new String[]{id, name, "play"});

            } else if (audioOrVideo.equals("music")) {
                // Same site numbering as the play table, but each task gets mode audio; site 7
                // enqueues the fixed m4a address with downloadAudio without any lookup.
                if (activity.audioSite.equals("1"))
                    activity.new Y2MateTask().execute(new String[]{id, name, "audio"});
                else if (activity.audioSite.equals("2"))
                    activity.new Youtube320Task().execute(new String[]{id, name, "audio"});
                else if (activity.audioSite.equals("3"))
                    activity.new SaveMediaTask().execute(new String[]{id, name, "audio"});
                else if (activity.audioSite.equals("4"))
                    activity.new GenytDownloadTask().execute(new String[]{id, name, "audio"});
                else if (activity.audioSite.equals("5"))
                    activity.new YoutubeMp3OrgTask().execute(new String[]{id, name, "audio"});
                else if (activity.audioSite.equals("6"))
                    activity.new FbtubeDownloadTask().execute(new String[]{id, name, "audio"});
                else if (activity.audioSite.equals("7"))
                    activity.downloadAudio("https://mp3fy.com/youtube/" + id + "/m4a", name);
                else if (activity.audioSite.equals("8"))
                    activity.new Youtube2ConvertAudioTask().execute(new String[]{id, name, "audio"});
                else
                    activity.new Y2MateTask().execute(new String[]{id, name, "audio"});

            } else {
                // Video has its own numbering: 2 means GenytDownloadTask here but Youtube320Task
                // for audio, so the same preference digit selects different resolvers per table.
                // Site 5 is the only path into Youtube2ConvertVideoTask, and site 6 enqueues a
                // fixed address with downloadVideo.
                if (activity.videoSite.equals("1"))
                    activity.new Y2MateTask().execute(new String[]{id, name, "video"});
                else if (activity.videoSite.equals("2"))
                    activity.new GenytDownloadTask().execute(new String[]{id, name, "video"});
                else if (activity.videoSite.equals("3"))
                    activity.new FbtubeDownloadTask().execute(new String[]{id, name, "video"});
                else if (activity.videoSite.equals("4"))
                    activity.new YoutubeMp3OrgTask().execute(new String[]{id, name, "video"});
                else if (activity.videoSite.equals("5"))
                    activity.new Youtube2ConvertVideoTask().execute(new String[]{id, name, "video"});
                else if (activity.videoSite.equals("6"))
                    activity.downloadVideo("https://mp3fy.com/youtube/" + id + "/video", name);
                else
                    activity.new Y2MateTask().execute(new String[]{id, name, "video"});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Exact, case-sensitive membership test against the static list; the activity argument is not
     * read. Returns false while the list is null, that is before LoadChannelsTask has finished or
     * after it failed.
     */
    public static boolean isChannelListed(Aprameya_MainActivity_AA activity, String name) {
        return channelList != null && channelList.contains(name);
    }

    /**
     * Opens the address with ACTION_VIEW and an audio MIME type so the system chooses an app; when
     * no app can handle it the exception is swallowed and nothing happens.
     */
    public static void openInExternalPlayer(Aprameya_MainActivity_AA activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "audio/*");
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the player view, wraps the address in a media source built from the factories prepared
     * in onCreate, attaches exoPlayer to the view and calls n(true) on it. If any of this throws,
     * for example because onCreate could not build the player, the address goes to an external
     * audio app exactly as in openInExternalPlayer.
     */
    public void playStream(String url) {
        try {
            playerView.setVisibility(View.VISIBLE);
            d.d.b.a.g1.p mediaSource = new d.d.b.a.g1.p(Uri.parse(url), dataSourceFactory, extractorsFactory, null, null);
            exoPlayer.I(mediaSource);
            playerView.setPlayer(exoPlayer);
            exoPlayer.n(true);
        } catch (Exception e) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "audio/*");
                startActivity(intent);
            } catch (Exception ex) {
            }

        }
    }

    /**
     * Shared entry for typed submits and tapped suggestions. It needs write storage permission,
     * ignores intents that are not ACTION_SEARCH, rejects queries that name the video site, and
     * needs a network; only then does it hide the keyboard, encode the query and start the
     * first-page task chosen by searchSite. An empty query or no network returns without any
     * message.
     */
    public static void handleSearchIntent(Aprameya_MainActivity_AA activity, Intent intent) {
        if (activity.hasStoragePermission()) {

            if (!Intent.ACTION_SEARCH.equals(intent.getAction()))
                return;

            try {
                if (activity.toolbar != null)
                    activity.getSupportActionBar().setTitle("Free Music App");
            } catch (Exception e) {
            }

            activity.lastQuery = intent.getStringExtra(SearchManager.QUERY);

            // Three literal spellings are checked case-sensitively, so a query such as YOUTUBE
            // passes this test; the title change above has already happened either way.
            if (activity.lastQuery.contains("youtube") || activity.lastQuery.contains("yotube") || activity.lastQuery.contains("YouTube")) {
                Snackbar.make(activity.rootLayout, "Not found!", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (activity.connectivity.isNetworkControl(activity)) {
                String query = "";
                // The keyboard is hidden through whichever view currently has focus; when none
                // has, this step is skipped and the search still runs.
                if (!activity.lastQuery.equals("")) {
                    View v = activity.getCurrentFocus();
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    if (activity.hasStoragePermission()) {
                        try {
                            query = activity.lastQuery;
                            // URLEncoder turns spaces into plus signs and escapes other reserved
                            // characters, e.g. rock & roll becomes rock+%26+roll. If encoding
                            // threw, query would keep the raw text copied on the line above.
                            query = URLEncoder.encode(query, "UTF-8");
                        } catch (Exception e) {
                        }
                        // the paged tasks go on from page 1 of this query, encoded as here
                        activity.lastQuery = query;
                        activity.pageNumber = 1;
                        // Values 1 to 7 select a task and anything else uses
                        // YoutubeFilteredSearchTask. Site 6, Hd9SearchTask, has no paged task, and
                        // onCreate installs no scroll listener for it.
                        if (activity.searchSite.equals("1")) {
                            activity.new YoutubeFilteredSearchTask().execute(new String[]{query});
                        } else if (activity.searchSite.equals("2")) {
                            activity.new DersbankFilteredSearchTask().execute(new String[]{query});
                        } else if (activity.searchSite.equals("3")) {
                            activity.new InvidiousSearchTask().execute(new String[]{query});
                        } else if (activity.searchSite.equals("4")) {
                            activity.new YoutubeResultsTask().execute(new String[]{query});
                        } else if (activity.searchSite.equals("5")) {
                            activity.new DersbankSearchTask().execute(new String[]{query});
                        } else if (activity.searchSite.equals("6")) {
                            activity.new Hd9SearchTask().execute(new String[]{query});
                        } else if (activity.searchSite.equals("7")) {
                            activity.new GotoytSearchTask().execute(new String[]{query});
                        } else {
                            activity.new YoutubeFilteredSearchTask().execute(new String[]{query});
                        }
                    } else {
                        activity.requestStoragePermission();
                    }
                }
            }
        } else {
            activity.requestStoragePermission();
        }
    }

    /**
     * Builds the screen in a fixed order: permission request, ads, drawer, rating prompt, player,
     * preferences, receiver, list, then the first network tasks. Preferences have to be read
     * before the scroll listener is chosen, because searchSite decides whether endless scrolling
     * exists, and before TrendingFeedTask starts, since that task needs countryCode and
     * searchMarker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_layout_main);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        try {
            // Asks for write permission at once; handleSearchIntent and both download methods
            // check it again and ask again when it is still missing.
            if (!hasStoragePermission()) {
                requestStoragePermission();
            }
        } catch (Exception e) {
        }
        this.progressOverlay = (RelativeLayout) findViewById(R.id.progress_overlay);
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        // The banner is built with the id held in NetworkChecker, added to its container and then
        // loaded with BannerAdListener attached.
        adView = new AdView(getApplicationContext(), NetworkChecker.fbBanner, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        BannerAdListener listener = new BannerAdListener(this);
        Aprameya_MainActivity_AA.adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
        // The interstitial is only loaded once startCountMin exceeds countMax. With a threshold
        // of 2 and a count starting at 0, the first three creations skip it and the fourth loads
        // it. The overlay shown here stays until hideProgressOverlay is called.
        if (NetworkChecker.startCountMin > NetworkChecker.countMax) {
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), NetworkChecker.fbFull);
            InterstitialAdHandler interstitialAdListener = new InterstitialAdHandler(this, interstitialAd);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            this.progressOverlay.setVisibility(View.VISIBLE);
        }
        NetworkChecker.startCountMin++;
        try {
            // Drawer setup is optional: any failure here leaves the screen without a working
            // drawer toggle, but the rest of onCreate still runs.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();
            ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        } catch (Exception e2) {
        }
        try {
            // Rating prompt settings: no install-day wait, four launches, a reminder interval of
            // two, and a later button. monitor records this launch, and
            // showRateDialogIfMeetsConditions only shows the dialog once those conditions are met;
            // a failure skips the prompt.
            AppRate appRate = AppRate.with(this);
            appRate.setInstallDays(0);
            appRate.setLaunchTimes(4);
            appRate.setRemindInterval(2);
            appRate.setShowLaterButton(true);
            appRate.setDebug(false);
            appRate.setOnClickButtonListener(new OnClickButtonListener() {
                @Override
                public void onClickButton(int event) {
                    Log.d(Aprameya_MainActivity_AA.class.getName(), Integer.toString(event));
                }
            });
            appRate.monitor();
            AppRate.showRateDialogIfMeetsConditions(this);
        } catch (Exception e3) {
        }
        this.rootLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        this.connectivity = new Aprameya_ControlConnect_AA(this);
        this.playerView = (PlayerView) findViewById(R.id.andExoPlayerView);
        try {
            // Two objects of the same class are built with identical arguments: the first feeds
            // the track selector, the second becomes the transfer listener for the data source
            // factory. If anything here throws, the remaining player fields stay null and
            // playStream falls back to an external app.
            SparseArray<Long> sparseArray = new SparseArray<>();
            this.bandwidthMeter = new d.d.b.a.k1.n(null, sparseArray, 2000, d.d.b.a.l1.e_2.a, false);
            this.extractorsFactory = new d.d.b.a.d1.e_2();
            this.trackSelector = new d.d.b.a.i1.c_2(new d.d.b.a.i1.a.d_2(this.bandwidthMeter));
            SparseArray<Long> sparseArray2 = new SparseArray<>();
            this.transferListener = new d.d.b.a.k1.n(null, sparseArray2, 2000, d.d.b.a.l1.e_2.a, false);
            this.dataSourceFactory = new d.d.b.a.k1.p(this, d.d.b.a.l1.z.o(this, "mediaPlayerSample"), this.transferListener);
            this.exoPlayer = com.facebook.common.a.e(this, this.trackSelector);
        } catch (Exception e4) {
        }
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        // Every selector defaults to 1 and every flag to yes, so a fresh install searches with
        // site 1, resolves with Y2MateTask and hands play links to an external app.
        this.prefs = getSharedPreferences("Mysharedprefences", MODE_PRIVATE);
        this.playerLocal = this.prefs.getString("playerlocal", "yes");
        this.audioSite = this.prefs.getString("dwnsitemsc", "1");
        this.videoSite = this.prefs.getString("dwnsitevid", "1");
        this.convertKey = this.prefs.getString("convert", "gogogo");
        this.searchSite = this.prefs.getString("searchsite", "1");
        this.searchMarker = this.prefs.getString("searchsitevalue", "var ytInitialData =");
        this.playerSite = this.prefs.getString("playersite", "1");
        this.downloadAudioEnabled = this.prefs.getString("dwn", "yes");
        this.downloadVideoEnabled = this.prefs.getString("dwnvideo", "yes");
        this.usAudioEnabled = this.prefs.getString("dwnusamsc", "yes");
        this.usVideoEnabled = this.prefs.getString("dwnusavid", "yes");
        // Country part of the configuration locale, e.g. US for en_US; it is empty when the locale
        // has no country.
        this.countryCode = getResources().getConfiguration().locale.getCountry();
        try {
            // Registration failures are swallowed; onDestroy wraps unregisterReceiver for the same
            // reason, because unregistering a receiver that was never registered throws.
            registerReceiver(this.downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e5) {
        }
        this.progressDialog = new ProgressDialog(this);
        this.itemCallback = new ListItemCallback() {
            @Override
            public void onItemAction(String id, String title, String action) {
                startPlayback(Aprameya_MainActivity_AA.this, id, title, action);
            }
        };
        this.loadingMore = false;
        // Starts as an empty list, so a paged task finishing before any search still has a list to
        // append to.
        this.results = new ArrayList<>();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Only these sites have a paged task. For site 6 or any unknown value no scroll listener
        // is added, so the list never grows beyond its first page.
        if (this.searchSite.equals("1") || this.searchSite.equals("2") || this.searchSite.equals("3") || this.searchSite.equals("4") || this.searchSite.equals("5") || this.searchSite.equals("7")) {
            // loads the next result page once the list is scrolled to its end
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls can trigger paging; upward scrolls and layout passes
                    // with dy 0 are ignored.
                    if (dy > 0) {
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        totalItemCount = layoutManager.getItemCount();
                        visibleCount = layoutManager.getChildCount();
                        // Fires when the visible rows reach the end of the list, e.g. first
                        // visible 15 plus 5 children is at least 20 items. pageNumber is raised
                        // before the request and never rolled back, so a failed page is simply
                        // skipped next time.
                        if (!loadingMore && firstVisibleItem + visibleCount >= totalItemCount) {
                            loadingMore = true;
                            pageNumber++;
                            progressBar.setVisibility(View.VISIBLE);
                            // Uses lastQuery as handleSearchIntent stored it, already encoded.
                            // Before any search it is empty, so scrolling to the end of the
                            // trending list requests pages for an empty query and appends them.
                            if (searchSite.equals("1")) {
                                new YoutubeFilteredPagedTask().execute(new String[]{lastQuery, String.valueOf(pageNumber)});
                            } else if (searchSite.equals("2")) {
                                new DersbankFilteredPagedTask().execute(new String[]{lastQuery, String.valueOf(pageNumber)});
                            } else if (searchSite.equals("3")) {
                                new InvidiousPagedSearchTask().execute(new String[]{lastQuery, String.valueOf(pageNumber)});
                            } else if (searchSite.equals("4")) {
                                new YoutubeResultsPagedTask().execute(new String[]{lastQuery, String.valueOf(pageNumber)});
                            } else if (searchSite.equals("5")) {
                                new DersbankPagedSearchTask().execute(new String[]{lastQuery, String.valueOf(pageNumber)});
                            } else if (searchSite.equals("7")) {
                                new GotoytPagedSearchTask().execute(new String[]{lastQuery, String.valueOf(pageNumber)});
                            }
                        }
                    }
                }
            });
        }
        // Loads channels only when no instance in this process has a list yet; after a failed load
        // the list is null again, so the next onCreate retries.
        if (channelList == null) {
            new LoadChannelsTask().execute(new Void[0]);
        }
        // The start screen is the trending list for the locale's country.
        new TrendingFeedTask().execute(new String[]{this.countryCode});
    }

    /**
     * Hides the third item of the search menu when the video download flag is no, so this depends
     * on the order of items in that menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aprameya_search_menu, menu);
        if (this.downloadVideoEnabled.equals("no")) {
            menu.getItem(2).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles toolbar items and, through onNavigationItemSelected, drawer items too. Most branches
     * leave an intent to start at the end; the search item instead reconfigures its SearchView
     * every time it is selected, replacing listeners and the suggestion adapter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.action_search) {
            Intent intent = null;
            switch (id) {
                case R.id.nav_dwnld_msc:
                    // The downloaded-files screens need read permission; when it is missing only
                    // the request is made and no screen opens, so the user must tap again after
                    // granting.
                    if (hasReadStoragePermission()) {
                        intent = new Intent(this, Aprameya_Musicccs_AA.class);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    }
                    break;
                case R.id.nav_dwnld_vid:
                    if (hasReadStoragePermission()) {
                        intent = new Intent(this, Aprameya_Videossss_AA.class);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    }
                    break;
                default:
                    switch (id) {
                        case R.id.nav_rate:
                            // Tries the store app first; when no activity handles the market
                            // scheme, the web address intent is assigned instead and started
                            // below.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            }
                            break;
                        // This item asks whether to exit: Yes calls n(false) on the player and
                        // finishes the activity, No closes the dialog, and a dialog that cannot be
                        // shown finishes at once.
                        case R.id.nav_reload:
                            try {
                                new AlertDialog.Builder(this).setMessage("Are you sure you want to Exit?").setNegativeButton("No", null).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        try {
                                            Aprameya_MainActivity_AA.this.exoPlayer.n(false);
                                        } catch (Exception ignored) {
                                        }
                                        Aprameya_MainActivity_AA.this.finish();
                                    }
                                }).show();
                            } catch (Exception e2) {
                                finish();
                            }
                            break;
                        case R.id.nav_share:
                            // Sends a plain-text recommendation containing this app's store page,
                            // built from getPackageName, through a chooser.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pontax Music");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=").append(getPackageName()).append("\n\n").toString());
                            intent = Intent.createChooser(shareIntent, "choose one");
                            break;
                        default:
                            break;
                    }
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            // The search item's SearchView gets the search IME action and the searchable info of
            // this activity before its listeners are set.
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            final SearchView searchView = (SearchView) item.getActionView();
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Suggestion rows show column suggest_text_1 of the cursor set in processFinish; the
            // adapter starts without a cursor.
            final CursorAdapter simpleSuggestions = new SimpleCursorAdapter(this, R.layout.aprameya_layout_sugess, null, new String[]{"suggest_text_1"}, new int[]{android.R.id.text1}, 0);
            // Mirrors the rows of the current suggestion cursor, so a tapped position i maps to
            // sourceList.get(i).
            final List<String> sourceList = new ArrayList<>();
            searchView.setSuggestionsAdapter(simpleSuggestions);
            searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                @Override
                public boolean onSuggestionSelect(int i) {
                    return false;
                }

                @Override
                public boolean onSuggestionClick(int i) {
                    // Fills the box without submitting, clears focus and runs the search directly;
                    // returning true tells the SearchView the click is handled.
                    searchView.setQuery(sourceList.get(i), false);
                    searchView.clearFocus();
                    Intent searchIntent = new Intent(Intent.ACTION_SEARCH);
                    searchIntent.putExtra(SearchManager.QUERY, sourceList.get(i));
                    handleSearchIntent(Aprameya_MainActivity_AA.this, searchIntent);
                    return true;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Suggestions are requested from the third character on, e.g. abc triggers a
                    // request but ab does not. Every keystroke past that starts its own task, and
                    // the task that finishes last decides the list shown.
                    if (newText.length() <= 2) {
                        return false;
                    }
                    new Aprameya_JsonAsyncTask_AA(new Aprameya_JsonAsyncTask_AA.AsyncResponse() {
                        @Override
                        public void processFinish(ArrayList<String> resultList) {
                            sourceList.clear();
                            sourceList.addAll(resultList);
                            // CursorAdapter requires an _id column; row i gets id i, matching its
                            // index in sourceList.
                            String[] columns = {"_id", "suggest_text_1"};
                            MatrixCursor cursor = new MatrixCursor(columns);
                            for (int i = 0; i < resultList.size(); i++) {
                                cursor.addRow(new String[]{Integer.toString(i), resultList.get(i)});
                            }
                            simpleSuggestions.swapCursor(cursor);
                        }
                    }).execute(new String[]{newText});
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Wraps the typed text in a search intent and handles it in place; returning
                    // false lets the SearchView continue with its default submit handling as well.
                    Intent searchIntent = new Intent(Intent.ACTION_SEARCH);
                    searchIntent.putExtra(SearchManager.QUERY, query);
                    handleSearchIntent(Aprameya_MainActivity_AA.this, searchIntent);
                    return false;
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drawer items reuse the toolbar handling, then the drawer closes; returning true marks the
     * item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        onOptionsItemSelected(item);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * googleAdView is paused with the activity whenever it has been set.
     */
    @Override
    public void onPause() {
        if (this.googleAdView != null) {
            this.googleAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.googleAdView != null) {
            this.googleAdView.resume();
        }
    }

    /**
     * Releases both banners and the receiver before super, then calls n(false) on the player; each
     * step is wrapped or null-checked, so a part that onCreate never built does not stop the rest.
     */
    @Override
    public void onDestroy() {
        if (this.googleAdView != null) {
            this.googleAdView.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        try {
            unregisterReceiver(this.downloadCompleteReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
        try {
            this.exoPlayer.n(false);
        } catch (Exception e) {
        }
    }

    /**
     * True only when READ_EXTERNAL_STORAGE is currently granted.
     */
    public final boolean hasReadStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result depends only on WRITE_EXTERNAL_STORAGE; when it is granted the method returns
     * true.
     */
    public final boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        hasReadStoragePermission();
        return true;
    }

    /**
     * Uses request code 1, the same code the read request uses, so a result cannot tell the two
     * apart.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    /**
     * Back never finishes directly; it always asks for confirmation, and if the dialog cannot be
     * shown the press does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            new AlertDialog.Builder(this).setMessage("Are you sure you want to Exit?").setNegativeButton("No", null).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    try {
                        Aprameya_MainActivity_AA.this.exoPlayer.n(false);
                    } catch (Exception ignored) {
                    }
                    Aprameya_MainActivity_AA.this.finish();
                }
            }).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the overlay keeps its layout space.
     */
    public void hideProgressOverlay() {
        this.progressOverlay.setVisibility(View.INVISIBLE);
    }

    /**
     * Enqueues the address with DownloadManager into the public Music folder, remembers the id for
     * the completion receiver and shows both a Snackbar and a Toast. Without write permission it
     * only asks for it, so the user must start the download again afterwards; enqueue errors are
     * shown as a toast with the exception text.
     */
    public final void downloadAudio(String url, String title) {
        if (hasStoragePermission()) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(title);
                // Strips slashes, ampersands, the literal text u0026 and backslashes so the title
                // can serve as a file name, e.g. AC/DC & Co becomes ACDC  Co with two spaces. The
                // notification keeps the raw title set above.
                String name = title.replaceAll("/", "").replaceAll("&", "").replaceAll("u0026", "").replaceAll("\\\\", "");
                request.setMimeType("audio/*");
                request.setVisibleInDownloadsUi(true);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file always ends in _ltgr.mp3, whatever the server sends, e.g. the m4a
                // address used by audio site 7 is still saved as .mp3.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, name + "_ltgr.mp3");
                this.downloadId = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                Snackbar.make(this.rootLayout, name + " Download Starting..", Snackbar.LENGTH_LONG).show();
                Toast.makeText(this, name + " Download Starting..", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Download Error : " + e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Same flow as downloadAudio, but the cleaned title also names the notification and the file
     * goes to Movies as name_ltgr.mp4.
     */
    public final void downloadVideo(String url, String title) {
        if (hasStoragePermission()) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                String name = title.replaceAll("/", "").replaceAll("&", "").replaceAll("u0026", "").replaceAll("\\\\", "");
                request.setTitle(name);
                request.setMimeType("video/*");
                request.setVisibleInDownloadsUi(true);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, name + "_ltgr.mp4");
                this.downloadId = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                Snackbar.make(this.rootLayout, name + " Download Starting..", Snackbar.LENGTH_LONG).show();
                Toast.makeText(this, name + " Download Starting..", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Download Error! : " + e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            requestStoragePermission();
        }
    }

    /**
     * First-page search that scrapes result blocks from the HTML results page. Each block whose
     * title links to a watch page yields a row of title, id, thumbnail address, duration and the
     * current flags. When the mirror page also fails, results stay empty and onPostExecute
     * switches searchSite to 1.
     */
    public class YoutubeResultsTask extends AsyncTask {
        public final StringBuilder log = new StringBuilder();

        public YoutubeResultsTask() {
        }

        @Override
        public void onPreExecute() {

            // Uses the activity's shared dialog, which onPostExecute of this task dismisses.
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            // A new list is assigned, so the adapter on screen keeps the old list until
            // onPostExecute installs a new adapter with this one.
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                Document doc2 = Jsoup.connect("https://youtube.com/results?search_query=" + params[0] + "&page=1").timeout(10000).get();
                String title = doc2.title();
                Elements specialTags = doc2.select("div.yt-lockup");
                this.log.append(title).append("\n");
                for (Element link2 : specialTags) {
                    String linkHref2 = link2.select("div.yt-lockup-content h3 a").attr("href");
                    // Blocks whose title link lacks /watch?v= yield no row.
                    if (linkHref2.trim().contains("/watch?v=")) {
                        String durationText = link2.select("span.video-time").text();
                        // The id is the text after /watch?v= up to the first ampersand, e.g.
                        // /watch?v=abc123&list=xyz gives abc123; the thumbnail address is built
                        // from that id.
                        if (linkHref2.trim().contains("&")) {
                            String[] id = linkHref2.trim().replace("/watch?v=", "").split("&");
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), id[0].replace("&amp", "").trim(), "https://i.ytimg.com/vi/" + id[0].replace("&amp", "").trim() + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        } else {
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), linkHref2.trim().replace("/watch?v=", ""), "https://i.ytimg.com/vi/" + linkHref2.trim().replace("/watch?v=", "") + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
            } catch (IOException e) {
                // the first page failed, so the mirror is tried
                Document doc = null;
                try {
                    doc = Jsoup.connect("https://s.dersbank.com/results?search_query=" + params[0] + "&page=1").timeout(10000).get();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                // Both pages failed, so nothing is parsed and the result list stays empty.
                if (doc == null) {
                    return "";
                }
                String title = doc.title();
                Elements specialTags = doc.select("div.yt-lockup");
                this.log.append(title).append("\n");
                for (Element link4 : specialTags) {
                    String linkHref4 = link4.select("div.yt-lockup-content h3 a").attr("href");
                    if (linkHref4.trim().contains("/watch?v=")) {
                        String durationText = link4.select("span.video-time").text();
                        if (linkHref4.trim().contains("&")) {
                            String[] id3 = linkHref4.trim().replace("/watch?v=", "").split("&");
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link4.select(".yt-lockup-title > a[title]").attr("title"), id3[0].replace("&amp", "").trim(), "https://i.ytimg.com/vi/" + id3[0].replace("&amp", "").trim() + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        } else {
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link4.select(".yt-lockup-title > a[title]").attr("title"), linkHref4.trim().replace("/watch?v=", ""), "https://i.ytimg.com/vi/" + linkHref4.trim().replace("/watch?v=", "") + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // With hits, a new adapter replaces the old one and the list starts from the top. With
            // none, the rows on screen stay as they were and searchSite becomes 1, so later
            // searches and paging use the YoutubeFiltered tasks.
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            } else {
                Aprameya_MainActivity_AA.this.searchSite = "1";
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches page params[1] of the same HTML search into its own list, which onPostExecute
     * appends on the main thread; a network error just yields an empty page.
     */
    public class YoutubeResultsPagedTask extends AsyncTask {
        public final ArrayList<Aprameya_Project_Data> page = new ArrayList<>();
        public final StringBuilder log = new StringBuilder();

        public YoutubeResultsPagedTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                Document doc = Jsoup.connect("https://youtube.com/results?search_query=" + params[0] + "&page=" + params[1]).timeout(10000).get();
                String title = doc.title();
                Elements specialTags = doc.select("div.yt-lockup");
                this.log.append(title).append("\n");
                for (Element link2 : specialTags) {
                    String linkHref2 = link2.select("div.yt-lockup-content h3 a").attr("href");
                    if (linkHref2.trim().contains("/watch?v=")) {
                        String durationText = link2.select("span.video-time").text();
                        if (linkHref2.trim().contains("&")) {
                            String[] id = linkHref2.trim().replace("/watch?v=", "").split("&");
                            this.page.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), id[0].replace("&amp", "").trim(), "https://i.ytimg.com/vi/" + id[0].replace("&amp", "").trim() + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        } else {
                            this.page.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), linkHref2.trim().replace("/watch?v=", ""), "https://i.ytimg.com/vi/" + linkHref2.trim().replace("/watch?v=", "") + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
            } catch (IOException e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Cleared even when the page failed, so a later scroll can request again.
            Aprameya_MainActivity_AA.this.loadingMore = false;
            Aprameya_MainActivity_AA.this.results.addAll(this.page);
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    // Appended rows appear without a new adapter because the adapter was built
                    // from this same results list object. Before any adapter exists getAdapter
                    // returns null, and the catch absorbs the resulting exception.
                    Aprameya_MainActivity_AA.this.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
            Aprameya_MainActivity_AA.this.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    // keeps only videos whose channel is in the channel list
    public class YoutubeFilteredSearchTask extends AsyncTask {
        public YoutubeFilteredSearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        /**
         * Takes the first script containing the embedded-data marker (the configured searchMarker
         * or one of two fixed forms) and cuts it into video blocks. In each block the first text
         * field inside longBylineText is the channel name, and only blocks from a listed channel
         * yield a row. When no script matches, the last script's text is scanned the same way.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            String title;
            String duration;
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                Document doc = Jsoup.connect("https://youtube.com/results?search_query=" + params[0] + "&page=1").timeout(10000).get();
                doc.title();
                Elements scriptElements = doc.select("script");
                for (Element st : scriptElements) {
                    marks = st.html();
                    if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                        break;
                }
                // Non-greedy match: each block runs from a videoRenderer to the next
                // viewCountText, so a page with twenty videos gives twenty blocks.
                Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
                while (mReg.find()) {
                    String results = mReg.group();
                    Matcher listedBy = Pattern.compile("longBylineText\":.*?,").matcher(results);
                    if (listedBy.find()) {
                        Matcher mchRsult = Pattern.compile("text\":.*?,").matcher(listedBy.group());
                        if (mchRsult.find()) {
                            // Removes the key, braces, brackets, commas and quotes, e.g.
                            // text":"Some Channel"}], becomes Some Channel. A name containing a
                            // comma is cut at that comma and then fails the exact list comparison.
                            marks = mchRsult.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            if (isChannelListed(Aprameya_MainActivity_AA.this, marks)) {
                                Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                                if (mRegIdSub.find()) {
                                    // videoId":"abc123", becomes abc123; the marks variable is
                                    // reused for the id from here on.
                                    marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                                } else {
                                    marks = "";
                                }
                                // The title is the first text field anywhere in the block, cleaned
                                // the same way as the channel name.
                                Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                                if (mRegTitleSub.find()) {
                                    title = mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                                } else {
                                    title = "";
                                }
                                // Duration is the first simpleText value preceded by a comma;
                                // without one the row gets an empty duration.
                                Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                                if (tmMatch.find()) {
                                    duration = tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                                } else {
                                    duration = "";
                                }
                                // A block with no videoId still adds a row, with an empty id.
                                Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(title, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", duration, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                            }
                        }
                    }
                    isChannelListed(Aprameya_MainActivity_AA.this, "");
                }
                return "";
            } catch (Exception e) {
                // Network or parsing errors end the task, keeping any rows already added.
                return "";
            }
        }


        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Unlike YoutubeResultsTask, no hits leaves both the list on screen and searchSite
            // unchanged.
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Channel-filtered parsing as in YoutubeFilteredSearchTask, but for page params[1] and
     * collected into its own list, appended on the main thread by onPostExecute.
     */
    public class YoutubeFilteredPagedTask extends AsyncTask {
        public final ArrayList<Aprameya_Project_Data> page = new ArrayList<>();
        public YoutubeFilteredPagedTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            String duration;
            Elements scriptElements = null;

            try {
                // The page number goes into the address as passed in, e.g. page=2 for the first
                // scroll after a search.
                scriptElements = Jsoup.connect("https://youtube.com/results?search_query=" + params[0] + "&page=" + params[1]).timeout(10000).get().select("script");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed fetch leaves the page empty; onPostExecute still clears loadingMore and
            // hides the progress bar.
            if (scriptElements == null) {
                return null;
            }

            String title;
            for (Element st : scriptElements) {
                marks = st.html();
                if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                    break;
            }
            Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
            while (mReg.find()) {
                String results = mReg.group();
                Matcher listedBy = Pattern.compile("longBylineText\":.*?,").matcher(results);
                if (listedBy.find()) {
                    Matcher mchRsult = Pattern.compile("text\":.*?,").matcher(listedBy.group());
                    if (mchRsult.find()) {
                        marks = mchRsult.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                        if (isChannelListed(Aprameya_MainActivity_AA.this, marks)) {
                            Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                            if (mRegIdSub.find()) {
                                marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                            } else {
                                marks = "";
                            }
                            Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                            if (mRegTitleSub.find()) {
                                title = mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            } else {
                                title = "";
                            }
                            Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                            if (tmMatch.find()) {
                                duration = tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            } else {
                                duration = "";
                            }
                            this.page.add(new Aprameya_Project_Data(title, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", duration, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
                isChannelListed(Aprameya_MainActivity_AA.this, "");
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs whether or not rows were found, so scrolling can trigger the next page.
            Aprameya_MainActivity_AA.this.loadingMore = false;
            Aprameya_MainActivity_AA.this.results.addAll(this.page);
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
            Aprameya_MainActivity_AA.this.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    /**
     * Channel-filtered first-page search as in YoutubeFilteredSearchTask, but against the mirror
     * host; search site 2 starts it.
     */
    public class DersbankFilteredSearchTask extends AsyncTask {
        public DersbankFilteredSearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                Document doc = Jsoup.connect("https://s.dersbank.com/results?search_query=" + params[0] + "&page=1").timeout(10000).get();
                doc.title();
                Elements scriptElements = doc.select("script");
                for (Element st : scriptElements) {
                    marks = st.html();
                    if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                        break;
                }
                Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
                while (mReg.find()) {
                    String results = mReg.group();
                    Matcher listedBy = Pattern.compile("longBylineText\":.*?,").matcher(results);
                    if (listedBy.find()) {
                        Matcher mchRsult = Pattern.compile("text\":.*?,").matcher(listedBy.group());
                        if (mchRsult.find()) {
                            marks = mchRsult.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            if (isChannelListed(Aprameya_MainActivity_AA.this, marks)) {
                                Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                                if (mRegIdSub.find()) {
                                    marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                                } else {
                                    marks = "";
                                }
                                Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                                // Title and duration use the conditional form; the result is the
                                // same as the if and else used in the other filtered tasks.
                                String titlePlain = mRegTitleSub.find() ? mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "") : "";
                                Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                                String durationText2 = tmMatch.find() ? tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "") : "";
                                Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(titlePlain, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", durationText2, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                            }
                        }
                    }
                    isChannelListed(Aprameya_MainActivity_AA.this, "");
                }
                return "";
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // No hits leaves the list on screen and searchSite unchanged.
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Paged companion of DersbankFilteredSearchTask for the mirror host, used by the scroll
     * listener when searchSite is 2.
     */
    public class DersbankFilteredPagedTask extends AsyncTask {
        public final ArrayList<Aprameya_Project_Data> page = new ArrayList<>();
        public DersbankFilteredPagedTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            String duration;
            Elements scriptElements = null;

            try {
                scriptElements = Jsoup.connect("https://s.dersbank.com/results?search_query=" + params[0] + "&page=" + params[1]).timeout(10000).get().select("script");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (scriptElements == null) {
                return null;
            }

            String title;
            for (Element st : scriptElements) {
                marks = st.html();
                if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                    break;
            }
            Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
            while (mReg.find()) {
                String results = mReg.group();
                Matcher listedBy = Pattern.compile("longBylineText\":.*?,").matcher(results);
                if (listedBy.find()) {
                    Matcher mchRsult = Pattern.compile("text\":.*?,").matcher(listedBy.group());
                    if (mchRsult.find()) {
                        marks = mchRsult.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                        if (isChannelListed(Aprameya_MainActivity_AA.this, marks)) {
                            Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                            if (mRegIdSub.find()) {
                                marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                            } else {
                                marks = "";
                            }
                            Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                            if (mRegTitleSub.find()) {
                                title = mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            } else {
                                title = "";
                            }
                            Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                            if (tmMatch.find()) {
                                duration = tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            } else {
                                duration = "";
                            }
                            this.page.add(new Aprameya_Project_Data(title, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", duration, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
                isChannelListed(Aprameya_MainActivity_AA.this, "");
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            Aprameya_MainActivity_AA.this.loadingMore = false;
            Aprameya_MainActivity_AA.this.results.addAll(this.page);
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
            Aprameya_MainActivity_AA.this.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    /**
     * HTML block parsing like YoutubeResultsPagedTask, pointed at the mirror host; the scroll
     * listener uses it when searchSite is 5.
     */
    public class DersbankPagedSearchTask extends AsyncTask {
        public final ArrayList<Aprameya_Project_Data> page = new ArrayList<>();
        public final StringBuilder log = new StringBuilder();

        public DersbankPagedSearchTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                Document doc = Jsoup.connect("https://s.dersbank.com/results?search_query=" + params[0] + "&page=" + params[1]).timeout(10000).get();
                String title = doc.title();
                Elements specialTags = doc.select("div.yt-lockup");
                this.log.append(title).append("\n");
                for (Element link2 : specialTags) {
                    String linkHref2 = link2.select("div.yt-lockup-content h3 a").attr("href");
                    if (linkHref2.trim().contains("/watch?v=")) {
                        String durationText2 = link2.select("span.video-time").text();
                        // An ampersand in the href marks extra parameters, and only the part
                        // before it is kept as the id.
                        if (linkHref2.trim().contains("&")) {
                            String[] id = linkHref2.trim().replace("/watch?v=", "").split("&");
                            this.page.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), id[0].replace("&amp", "").trim(), "https://i.ytimg.com/vi/" + id[0].replace("&amp", "").trim() + "/hqdefault.jpg", durationText2.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        } else {
                            this.page.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), linkHref2.trim().replace("/watch?v=", ""), "https://i.ytimg.com/vi/" + linkHref2.trim().replace("/watch?v=", "") + "/hqdefault.jpg", durationText2.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
                return null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            Aprameya_MainActivity_AA.this.loadingMore = false;
            Aprameya_MainActivity_AA.this.results.addAll(this.page);
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
            Aprameya_MainActivity_AA.this.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    /**
     * First-page HTML search against the mirror host, started for search site 5; rows are built as
     * in YoutubeResultsTask.
     */
    public class DersbankSearchTask extends AsyncTask {
        public final StringBuilder log = new StringBuilder();

        public DersbankSearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                Document doc2 = Jsoup.connect("https://s.dersbank.com/results?search_query=" + params[0] + "&page=1").timeout(10000).get();
                String title = doc2.title();
                Elements specialTags = doc2.select("div.yt-lockup");
                this.log.append(title).append("\n");
                for (Element link2 : specialTags) {
                    String linkHref2 = link2.select("div.yt-lockup-content h3 a").attr("href");
                    if (linkHref2.trim().contains("/watch?v=")) {
                        String durationText2 = link2.select("span.video-time").text();
                        if (linkHref2.trim().contains("&")) {
                            String[] id = linkHref2.trim().replace("/watch?v=", "").split("&");
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), id[0].replace("&amp", "").trim(), "https://i.ytimg.com/vi/" + id[0].replace("&amp", "").trim() + "/hqdefault.jpg", durationText2.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        } else {
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link2.select(".yt-lockup-title > a[title]").attr("title"), linkHref2.trim().replace("/watch?v=", ""), "https://i.ytimg.com/vi/" + linkHref2.trim().replace("/watch?v=", "") + "/hqdefault.jpg", durationText2.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
            } catch (IOException e2) {
                // the page failed once, so it is requested again
                Document doc = null;
                // The same address is requested once more; if this also fails the task ends with
                // an empty result list.
                try {
                    doc = Jsoup.connect("https://s.dersbank.com/results?search_query=" + params[0] + "&page=1").timeout(10000).get();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                if (doc == null) {
                    return "";
                }
                String title = doc.title();
                Elements specialTags = doc.select("div.yt-lockup");
                this.log.append(title).append("\n");
                for (Element link4 : specialTags) {
                    String linkHref4 = link4.select("div.yt-lockup-content h3 a").attr("href");
                    if (linkHref4.trim().contains("/watch?v=")) {
                        String durationText = link4.select("span.video-time").text();
                        if (linkHref4.trim().contains("&")) {
                            String[] id3 = linkHref4.trim().replace("/watch?v=", "").split("&");
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link4.select(".yt-lockup-title > a[title]").attr("title"), id3[0].replace("&amp", "").trim(), "https://i.ytimg.com/vi/" + id3[0].replace("&amp", "").trim() + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        } else {
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link4.select(".yt-lockup-title > a[title]").attr("title"), linkHref4.trim().replace("/watch?v=", ""), "https://i.ytimg.com/vi/" + linkHref4.trim().replace("/watch?v=", "") + "/hqdefault.jpg", durationText.trim(), Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                }
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            } else {
                // No hits switches searchSite to 1, which also changes paging to
                // YoutubeFilteredPagedTask.
                Aprameya_MainActivity_AA.this.searchSite = "1";
            }
            super.onPostExecute(result);
        }
    }

    /**
     * First-page search on a page addressed by the query, sent with the desktop user agent; it has
     * no paged task. Every image in the page body yields a row.
     */
    public class Hd9SearchTask extends AsyncTask {
        public final StringBuilder log = new StringBuilder();

        public Hd9SearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                // The query arrives already encoded by handleSearchIntent, where spaces have
                // become plus signs, and is placed into the page path.
                Document doc = Jsoup.connect("http://hd9.mobi/video/" + params[0].replace(" ", "-") + ".html").timeout(10000).userAgent(Aprameya_MainActivity_AA.this.userAgent).get();
                String title = doc.title();
                Elements specialTags = doc.select("div.body_contents td img");
                this.log.append(title).append("\n");
                for (Element link : specialTags) {
                    // The id is what remains of data-src once a fixed prefix and the default.jpg
                    // or mqdefault.jpg suffix are removed. The thumbnail address is data-src with
                    // https: in front, the title comes from the title attribute, and duration is 0
                    // since the page carries none.
                    String linkHref = link.attr("data-src").replace("//i1.wp.com/ytimg.googleusercontent.com/vi/", "");
                    Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link.attr("title"), linkHref.replace("/default.jpg", "").trim().replace("/mqdefault.jpg", "").trim(), "https:" + link.attr("data-src"), "0", Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                }
            } catch (IOException e) {
                // A network error switches searchSite to 1 from the background thread;
                // onPostExecute does the same for an empty result.
                Aprameya_MainActivity_AA.this.searchSite = "1";
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            } else {
                Aprameya_MainActivity_AA.this.searchSite = "1";
            }
            super.onPostExecute(result);
        }
    }

    /**
     * First-page search on an alternative front end, sent with the desktop user agent. Each link
     * inside an h-box paragraph that contains watch?v= becomes a row with the link text as title
     * and duration 0.
     */
    public class InvidiousSearchTask extends AsyncTask {
        public final StringBuilder log = new StringBuilder();

        public InvidiousSearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            Document doc;
            try {
                doc = Jsoup.connect("https://invidious.kavin.rocks/search?q=" + params[0]).timeout(10000).userAgent(Aprameya_MainActivity_AA.this.userAgent).get();
            } catch (IOException e) {
                e.printStackTrace();
                doc = null;
            }
            if (doc == null) {
                return "";
            }
            String title = doc.title();
            Elements specialTags = doc.select("div.h-box p a");
            this.log.append(title).append("\n");
            for (Element link2 : specialTags) {
                if (link2.attr("href").contains("watch?v=")) {
                    // Drops the host prefix and /watch?v=, e.g. /watch?v=abc123 becomes abc123;
                    // any further parameters in the href remain attached to the id.
                    String linkHref = link2.attr("href").replace("https://invidious.kavin.rocks", "").replace("/watch?v=", "");
                    Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(link2.text(), linkHref, "https://invidious.kavin.rocks/vi/" + linkHref + "/mqdefault.jpg", "0", Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                }
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            } else {
                // No hits switches searchSite to 1 for the rest of this instance.
                Aprameya_MainActivity_AA.this.searchSite = "1";
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Paged companion of InvidiousSearchTask; a network error yields an empty page, which
     * onPostExecute still appends.
     */
    public class InvidiousPagedSearchTask extends AsyncTask {
        public final ArrayList<Aprameya_Project_Data> page = new ArrayList<>();
        public final StringBuilder log = new StringBuilder();

        public InvidiousPagedSearchTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                Document doc = Jsoup.connect("https://invidious.kavin.rocks/search?q=" + params[0] + "&page=" + params[1]).timeout(10000).userAgent(Aprameya_MainActivity_AA.this.userAgent).get();
                String title = doc.title();
                Elements specialTags = doc.select("div.h-box p a");
                this.log.append(title).append("\n");
                for (Element link2 : specialTags) {
                    if (link2.attr("href").contains("watch?v=")) {
                        String linkHref = link2.attr("href").replace("https://invidious.kavin.rocks", "").replace("/watch?v=", "");
                        this.page.add(new Aprameya_Project_Data(link2.text(), linkHref, "https://invidious.kavin.rocks/vi/" + linkHref + "/mqdefault.jpg", "0", Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                    }
                }
                return null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            Aprameya_MainActivity_AA.this.loadingMore = false;
            Aprameya_MainActivity_AA.this.results.addAll(this.page);
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
            Aprameya_MainActivity_AA.this.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches page 1 from the host held in NetworkChecker.mpTubeStarPortion and parses the
     * embedded data without the channel filter, so every video block becomes a row; search site 7
     * uses it.
     */
    public class GotoytSearchTask extends AsyncTask {
        public GotoytSearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            String title;
            String duration;
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                Document doc = Jsoup.connect(NetworkChecker.mpTubeStarPortion + "gotoyt.php?search_query=" + params[0] + "&page=1").timeout(10000).get();
                doc.title();
                Elements scriptElements = doc.select("script");
                for (Element st : scriptElements) {
                    marks = st.html();
                    if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                        break;
                }
                // Blocks are cut exactly as in the filtered tasks, but no byline is read.
                Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
                while (mReg.find()) {
                    String results = mReg.group();
                    Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                    if (mRegIdSub.find()) {
                        marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                    } else {
                        marks = "";
                    }
                    Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                    if (mRegTitleSub.find()) {
                        title = mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                    } else {
                        title = "";
                    }
                    Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                    if (tmMatch.find()) {
                        duration = tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                    } else {
                        duration = "";
                    }
                    Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(title, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", duration, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                }
                return "";
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception ignored) {
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Paged companion of GotoytSearchTask, unfiltered; the scroll listener uses it when searchSite
     * is 7.
     */
    public class GotoytPagedSearchTask extends AsyncTask {
        public final ArrayList<Aprameya_Project_Data> page = new ArrayList<>();
        public GotoytPagedSearchTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            String duration;
            Elements scriptElements = null;

            try {
                scriptElements = Jsoup.connect(NetworkChecker.mpTubeStarPortion + "gotoyt.php?search_query=" + params[0] + "&page=" + params[1]).timeout(10000).get().select("script");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (scriptElements == null) {
                return null;
            }
            for (Element st : scriptElements) {
                marks = st.html();
                if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                    break;
            }
            Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
            while (mReg.find()) {
                String results = mReg.group();
                Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                if (mRegIdSub.find()) {
                    marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                } else {
                    marks = "";
                }
                Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                String title2 = mRegTitleSub.find() ? mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "") : "";
                Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                duration = tmMatch.find() ? tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "") : "";
                this.page.add(new Aprameya_Project_Data(title2, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", duration, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            Aprameya_MainActivity_AA.this.loadingMore = false;
            Aprameya_MainActivity_AA.this.results.addAll(this.page);
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
            Aprameya_MainActivity_AA.this.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    // finds the trending feed link for a country, then loads that feed
    public class TrendingFeedTask extends AsyncTask {
        /**
         * feedUrl stays empty unless a trending link is found; success turns false only when
         * extracting that link throws.
         */
        public String feedUrl = "";
        public boolean success = true;

        public TrendingFeedTask() {
        }

        /**
         * Resets the fields and shows the activity's shared dialog; this task never dismisses it,
         * leaving that to YoutubeSearchTask or to nothing when the feed is not found.
         */
        @Override
        public void onPreExecute() {
            try {
                this.feedUrl = "";
                this.success = true;
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            try {
                // The country code goes in as the region parameter, e.g. gl=US. When no script has
                // the marker, the last script is searched instead.
                Elements scriptElements = Jsoup.connect("https://www.youtube.com/feed/trending?persist_gl=1&gl=" + params[0]).timeout(10000).get().select("script");
                for (Element st : scriptElements) {
                    marks = st.html();
                    if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                        break;
                }
                try {
                    // Takes the first /feed/trending text up to a comma, removes quote-comma pairs
                    // and brackets and puts the site host in front, e.g. /feed/trending?bp=xyz",
                    // becomes the full address with that query.
                    Matcher mReg = Pattern.compile("/feed/trending.*?,").matcher(marks);
                    if (mReg.find()) {
                        String results = mReg.group();
                        String results2 = results.replaceAll("\",", "");
                        this.feedUrl = "https://www.youtube.com" + results2.replaceAll("[\\{\\}\\]\\,\\[]", "");
                    }
                    return "";
                } catch (Exception e) {
                    this.success = false;
                    return "";
                }
            } catch (Exception e2) {
                // A network error leaves success true and feedUrl empty, so onPostExecute reports
                // Not Found.
                return "";
            }
        }

        @Override
        public void onPostExecute(Object result) {
            // The empty feedUrl is the same interned literal assigned in onPreExecute, so the
            // reference comparison holds when no link was found and Not Found is shown.
            if (!this.success || this.feedUrl == "" || this.feedUrl == null) {
                Toast.makeText(Aprameya_MainActivity_AA.this.getApplicationContext(), "Not Found!", Toast.LENGTH_LONG).show();
            } else {
                try {
                    new YoutubeSearchTask().execute(new String[]{this.feedUrl});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the page at the given full address and turns every video block that has a
     * longBylineText text field into a row; the channel name is read but not checked against the
     * list. No rows shows Not Found and keeps the current list.
     */
    public class YoutubeSearchTask extends AsyncTask {
        public YoutubeSearchTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.setMessage("Loading...");
                Aprameya_MainActivity_AA.this.progressDialog.show();
            } catch (Exception e) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            String marks = "";
            Aprameya_MainActivity_AA.this.results = new ArrayList<>();
            Aprameya_MainActivity_AA.this.results.clear();
            try {
                Document doc = Jsoup.connect(params[0]).timeout(10000).get();
                doc.title();
                Elements scriptElements = doc.select("script");
                for (Element st : scriptElements) {
                    marks = st.html();
                    if (marks.contains(Aprameya_MainActivity_AA.this.searchMarker) || marks.contains("window[\"ytInitialData\"]") || marks.contains("var ytInitialData"))
                        break;
                }
                Matcher mReg = Pattern.compile("videoRenderer.*?viewCountText").matcher(marks);
                while (mReg.find()) {
                    String results = mReg.group();
                    Matcher listedBy = Pattern.compile("longBylineText\":.*?,").matcher(results);
                    if (listedBy.find()) {
                        Matcher mchRsult = Pattern.compile("text\":.*?,").matcher(listedBy.group());
                        if (mchRsult.find()) {
                            String str = mchRsult.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "");
                            Matcher mRegIdSub = Pattern.compile("videoId.*?,").matcher(results);
                            if (mRegIdSub.find()) {
                                marks = mRegIdSub.group().replaceAll("videoId\":", "").replaceAll("\"", "").replaceAll(",", "");
                            } else {
                                marks = "";
                            }
                            Matcher mRegTitleSub = Pattern.compile("text\":.*?,").matcher(results);
                            String title = mRegTitleSub.find() ? mRegTitleSub.group().replaceAll("text\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "") : "";
                            Matcher tmMatch = Pattern.compile(",\"simpleText\":.*?,").matcher(results);
                            String duration = tmMatch.find() ? tmMatch.group().replaceAll(",\"simpleText\":", "").replaceAll("[\\{\\}\\]\\,\\[]", "").replaceAll("\"", "") : "";
                            Aprameya_MainActivity_AA.this.results.add(new Aprameya_Project_Data(title, marks, "https://i.ytimg.com/vi/" + marks.trim() + "/hqdefault.jpg", duration, Aprameya_MainActivity_AA.this.downloadAudioEnabled, Aprameya_MainActivity_AA.this.downloadVideoEnabled, Aprameya_MainActivity_AA.this.usAudioEnabled, Aprameya_MainActivity_AA.this.usVideoEnabled, Aprameya_MainActivity_AA.this.countryCode));
                        }
                    }
                    isChannelListed(Aprameya_MainActivity_AA.this, "");
                }
                return "";
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                Aprameya_MainActivity_AA.this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // A failure while installing the adapter shows Not Found!! instead.
            if (Aprameya_MainActivity_AA.this.results.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.recyclerView.setAdapter(new Aprameya_ListAdapter_AA(Aprameya_MainActivity_AA.this.getApplicationContext(), Aprameya_MainActivity_AA.this.results, Aprameya_MainActivity_AA.this.itemCallback));
                } catch (Exception e2) {
                    Toast.makeText(Aprameya_MainActivity_AA.this.getApplicationContext(), "Not Found!!", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(Aprameya_MainActivity_AA.this.getApplicationContext(), "Not Found!", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Resolves a video by reading the 360p entry of a converter page's dropdown. A network error
     * falls to Y2MateTask; no 360p entry, or downloadVideo throwing, falls to GenytDownloadTask.
     * The found href gets the converter host put in front before downloading.
     */
    public class Youtube2ConvertVideoTask extends AsyncTask {
        public final StringBuilder log = new StringBuilder();
        public String mediaType = "video";
        /**
         * The task's own dialog, separate from the activity's shared one, dismissed in
         * onPostExecute.
         */
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle, videoId;

        public Youtube2ConvertVideoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Aprameya_MainActivity_AA.this.linkList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.linkList.clear();
            Aprameya_MainActivity_AA.this.titleList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.titleList.clear();
            this.success = true;
            try {
                this.progressDialog = ProgressDialog.show(Aprameya_MainActivity_AA.this, "Preparing", "Please Wait..");
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            // A new shared list is assigned from the background thread; onPostExecute reads its
            // first element.
            Aprameya_MainActivity_AA.this.mediaUrls = new ArrayList();
            Aprameya_MainActivity_AA.this.mediaUrls.clear();
            this.songTitle = params[1].trim();
            this.videoId = params[0].trim();
            this.mediaType = params[2];
            try {
                Elements links = Jsoup.connect("http://youtube2convert.com/Converted/" + params[0]).timeout(10000).get().select("a.dropdown-item");
                this.log.append(this.songTitle).append("\n");
                Iterator it = links.iterator();
                while (it.hasNext()) {
                    Element link = (Element) it.next();
                    // Only entries whose text is exactly 360p are kept, and the first of them is
                    // used.
                    if (link.text().equals("360p")) {
                        Aprameya_MainActivity_AA.this.mediaUrls.add(link.attr("href"));
                    }
                }
            } catch (IOException e) {
                this.success = false;
            }


            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            if (!this.success) {
                new Y2MateTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            } else if (Aprameya_MainActivity_AA.this.mediaUrls.size() > 0) {
                try {
                    Aprameya_MainActivity_AA.this.downloadVideo("http://youtube2convert.com" + Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString(), this.songTitle);
                } catch (Exception e2) {
                    new GenytDownloadTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                }
            } else {
                new GenytDownloadTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Collects the href of every a#toConvert link on the converter page. A network error falls to
     * Y2MateTask and no link to YoutubeMp3OrgTask. Mode play goes to an external app or playStream
     * depending on playerLocal; otherwise the first link, with the converter host in front, is
     * downloaded as audio.
     */
    public class Youtube2ConvertAudioTask extends AsyncTask {
        public final StringBuilder log = new StringBuilder();
        public String mediaType = "audio";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle, videoId;

        public Youtube2ConvertAudioTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Aprameya_MainActivity_AA.this.linkList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.linkList.clear();
            Aprameya_MainActivity_AA.this.titleList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.titleList.clear();
            this.success = true;
            try {
                this.progressDialog = ProgressDialog.show(Aprameya_MainActivity_AA.this, "Preparing", "Please Wait..");
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            Aprameya_MainActivity_AA.this.mediaUrls = new ArrayList();
            Aprameya_MainActivity_AA.this.mediaUrls.clear();
            this.songTitle = params[1].trim();
            this.videoId = params[0].trim();
            this.mediaType = params[2];
            try {
                Elements links = Jsoup.connect("http://youtube2convert.com/Converted/" + params[0]).timeout(10000).get().select("a#toConvert");
                this.log.append(this.songTitle).append("\n");
                Iterator it = links.iterator();
                while (it.hasNext()) {
                    Aprameya_MainActivity_AA.this.mediaUrls.add(((Element) it.next()).attr("href"));
                }
            } catch (IOException e) {
                this.success = false;
            }


            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Failure goes to Y2MateTask, and a page without links goes to YoutubeMp3OrgTask
            // further below.
            if (!this.success) {
                new Y2MateTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            } else if (Aprameya_MainActivity_AA.this.mediaUrls.size() > 0) {
                try {
                    if (this.mediaType.equals("play")) {
                        if (Aprameya_MainActivity_AA.this.playerLocal.equals("yes")) {
                            openInExternalPlayer(Aprameya_MainActivity_AA.this, "http://youtube2convert.com" + Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString());
                        } else {
                            Aprameya_MainActivity_AA.this.playStream("http://youtube2convert.com" + Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString());
                        }
                    } else {
                        Aprameya_MainActivity_AA.this.downloadAudio("http://youtube2convert.com" + Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString(), this.songTitle);
                    }
                } catch (Exception e2) {
                }
            } else {
                new YoutubeMp3OrgTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Collects the href of every success-styled button on the converter page, fetched with the
     * desktop user agent; the first one is used as it stands, with no host added. A network error
     * and a page without such links both fall to SaveMediaTask.
     */
    public class Youtube320Task extends AsyncTask {
        public final StringBuilder log = new StringBuilder();
        public String mediaType = "audio";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle, videoId;

        public Youtube320Task() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Aprameya_MainActivity_AA.this.linkList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.linkList.clear();
            Aprameya_MainActivity_AA.this.titleList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.titleList.clear();
            this.success = true;
            try {
                this.progressDialog = ProgressDialog.show(Aprameya_MainActivity_AA.this, "Preparing", "Please Wait..");
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            Aprameya_MainActivity_AA.this.mediaUrls = new ArrayList();
            Aprameya_MainActivity_AA.this.mediaUrls.clear();
            this.songTitle = params[1].trim();
            this.videoId = params[0].trim();
            this.mediaType = params[2];
            try {
                Elements links = Jsoup.connect("https://www.320youtube.com/watch?v=" + params[0]).timeout(10000).userAgent(Aprameya_MainActivity_AA.this.userAgent).get().select("a.btn.btn-success");
                this.log.append(this.songTitle).append("\n");
                Iterator it = links.iterator();
                while (it.hasNext()) {
                    Aprameya_MainActivity_AA.this.mediaUrls.add(((Element) it.next()).attr("href"));
                }
            } catch (IOException e) {
                this.success = false;
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Failure goes to SaveMediaTask with the same id, title and mode.
            if (!this.success) {
                new SaveMediaTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            } else if (Aprameya_MainActivity_AA.this.mediaUrls.size() > 0) {
                try {
                    if (this.mediaType.equals("play")) {
                        if (Aprameya_MainActivity_AA.this.playerLocal.equals("yes")) {
                            openInExternalPlayer(Aprameya_MainActivity_AA.this, Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString());
                        } else {
                            Aprameya_MainActivity_AA.this.playStream(Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString());
                        }
                    } else {
                        Aprameya_MainActivity_AA.this.downloadAudio(Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString(), this.songTitle);
                    }
                } catch (Exception e2) {
                }
            } else {
                new SaveMediaTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Asks a JSON API for a direct link, choosing the video or audio endpoint by mode, and reads
     * its url field.
     */
    public class YoutubeMp3OrgTask extends AsyncTask {
        public String apiUrl = "";
        public String downloadUrl = "";
        public String mediaType = "audio";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle = "";
        public String videoId = "";

        public YoutubeMp3OrgTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.success = true;
            try {
                this.progressDialog = new ProgressDialog(Aprameya_MainActivity_AA.this);
                this.progressDialog.setTitle("Preparing");
                this.progressDialog.setMessage("Please Wait..");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                Aprameya_Get_AA get = new Aprameya_Get_AA();
                this.videoId = params[0].trim();
                this.songTitle = params[1].trim();
                this.mediaType = params[2];
                // Only mode video uses the video endpoint; play and audio both use the audio one.
                if (this.mediaType.equals("video")) {
                    this.apiUrl = new StringBuilder().append("https://api.youtube-mp3.org.in/@video/").append(this.videoId).toString();
                } else {
                    this.apiUrl = new StringBuilder().append("https://api.youtube-mp3.org.in/@audio/").append(this.videoId).toString();
                }
                // A null body, JSON without url, or any other exception all set success false.
                String res = get.getService(this.apiUrl);
                if (res == null) {
                    this.success = false;
                    return null;
                }
                try {
                    JSONObject postsObj = new JSONObject(res);
                    this.downloadUrl = postsObj.getString("url");
                    return null;
                } catch (JSONException e) {
                    this.success = false;
                    return null;
                }
            } catch (Exception e2) {
                this.success = false;
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // A url value containing status counts as failure as well. Every failure goes to
            // Y2MateTask, whatever the mode.
            if (!this.success || this.downloadUrl.contains("status")) {
                if (this.mediaType.equals("video")) {
                    new Y2MateTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                } else {
                    new Y2MateTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                }
            } else {
                try {
                    // Play follows playerLocal, video is downloaded with downloadVideo and every
                    // other mode with downloadAudio.
                    if (this.mediaType.equals("play")) {
                        if (Aprameya_MainActivity_AA.this.playerLocal.equals("yes")) {
                            openInExternalPlayer(Aprameya_MainActivity_AA.this, this.downloadUrl);
                        } else {
                            Aprameya_MainActivity_AA.this.playStream(this.downloadUrl);
                        }
                    } else if (this.mediaType.equals("video")) {
                        Aprameya_MainActivity_AA.this.downloadVideo(this.downloadUrl, this.songTitle);
                    } else {
                        Aprameya_MainActivity_AA.this.downloadAudio(this.downloadUrl, this.songTitle);
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    // starts a conversion job, then asks for the download link of that job
    public class SaveMediaTask extends AsyncTask {
        /**
         * downloadUrl comes from the dlurl field of the second reply, and jobId from the jobid
         * field of the first.
         */
        public String downloadUrl = "";
        public String jobId = "";
        public String mediaType = "audio";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle = "";
        public String videoId = "";

        public SaveMediaTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.success = true;
            try {
                this.progressDialog = new ProgressDialog(Aprameya_MainActivity_AA.this);
                this.progressDialog.setTitle("Preparing");
                this.progressDialog.setMessage("Please Wait..");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }

        /**
         * Posts the id together with convertKey to start a conversion, reads jobid from the JSON
         * reply, then makes one GET for that job and reads dlurl. A null reply, a missing field or
         * any other exception sets success false.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                Aprameya_Post_AA post = new Aprameya_Post_AA();
                this.videoId = params[0].trim();
                this.songTitle = params[1].trim();
                this.mediaType = params[2];
                String res = post.postServiceytClick("https://api.savemedia.website/convert/", this.videoId, Aprameya_MainActivity_AA.this.convertKey);
                if (res == null) {
                    this.success = false;
                    return null;
                }
                try {
                    JSONObject postsObj = new JSONObject(res);
                    this.jobId = postsObj.getString("jobid");
                    Aprameya_Get_AA get = new Aprameya_Get_AA();
                    JSONObject postsObj2 = new JSONObject(get.getServiceytClick("https://api.savemedia.website/convert/?jobid=" + this.jobId));
                    this.downloadUrl = postsObj2.getString("dlurl");
                    return null;
                } catch (JSONException e2) {
                    this.success = false;
                    return null;
                }
            } catch (Exception e3) {
                this.success = false;
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Failure goes to YoutubeMp3OrgTask. On success every mode but play is downloaded as
            // audio; startPlayback and the fallback chains only reach this task with play or
            // audio.
            if (!this.success) {
                new YoutubeMp3OrgTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            } else {
                try {
                    if (this.mediaType.equals("play")) {
                        if (Aprameya_MainActivity_AA.this.playerLocal.equals("yes")) {
                            openInExternalPlayer(Aprameya_MainActivity_AA.this, this.downloadUrl);
                        } else {
                            Aprameya_MainActivity_AA.this.playStream(this.downloadUrl);
                        }
                    } else {
                        Aprameya_MainActivity_AA.this.downloadAudio(this.downloadUrl, this.songTitle);
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Posts the id to a converter form, parses the returned table links and remembers those tagged
     * type=360p and type=128kbps; a later match overwrites an earlier one, so the last of each
     * kind wins.
     */
    public class FbtubeDownloadTask extends AsyncTask {
        public String audio128Url = "";
        public String mediaType = "down";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle = "";
        public String video360Url = "";
        public String videoId = "";

        public FbtubeDownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.success = true;
            try {
                this.progressDialog = new ProgressDialog(Aprameya_MainActivity_AA.this);
                this.progressDialog.setTitle("Preparing");
                this.progressDialog.setMessage("Please Wait..");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                Aprameya_Post_AA post = new Aprameya_Post_AA();
                this.videoId = params[0].trim();
                this.songTitle = params[1].trim();
                this.mediaType = params[2];
                String res = post.postService("https://fbtube.biz/en/download-online-video", this.videoId);
                Document doc = Jsoup.parse(res);
                if (res == null) {
                    this.success = false;
                } else {
                    Elements links = doc.select("tbody tr td a");
                    for (Element link : links) {
                        link.text();
                        String linkHref2 = link.attr("href").trim();
                        if (linkHref2.contains("type=360p")) {
                            this.video360Url = linkHref2;
                        } else if (linkHref2.contains("type=128kbps")) {
                            this.audio128Url = linkHref2;
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                this.success = false;
                return null;
            }
        }


        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            try {
                // Failure always goes to Y2MateTask, whatever the mode.
                if (!this.success) {
                    if (this.mediaType.equals("video")) {
                        new Y2MateTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                    } else {
                        new Y2MateTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                    }
                    return;
                }
            } catch (Exception e2) {
                Toast.makeText(Aprameya_MainActivity_AA.this, new StringBuilder().append("Error :").append(e2.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Modes are tested with contains. Video downloads the 360p link and audio the
                // 128kbps link; any other mode, such as play, streams the 128kbps link in-app with
                // playStream without consulting playerLocal. A missing link for the mode falls to
                // YoutubeMp3OrgTask.
                if (this.mediaType.contains("video")) {
                    if (this.video360Url.equals("")) {
                        new YoutubeMp3OrgTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                    } else {
                        Aprameya_MainActivity_AA.this.downloadVideo(this.video360Url, this.songTitle);
                    }
                } else if (this.mediaType.contains("audio")) {
                    if (this.audio128Url.equals("")) {
                        new YoutubeMp3OrgTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                    } else {
                        Aprameya_MainActivity_AA.this.downloadAudio(this.audio128Url, this.songTitle);
                    }
                } else if (this.audio128Url.equals("")) {
                    new YoutubeMp3OrgTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                } else {
                    Aprameya_MainActivity_AA.this.playStream(this.audio128Url);
                }
            } catch (Exception e3) {
                try {
                    Toast.makeText(Aprameya_MainActivity_AA.this, "Error :" + e3.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e4) {
                    Toast.makeText(Aprameya_MainActivity_AA.this, new StringBuilder().append("Error :").append(e4.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Scrapes a download page with a 20 second timeout and picks the link whose text starts with
     * an 8-character quality label, MP4 360p for video and M4A 128a for play and audio. When the
     * page lists exactly one link, that link's page is loaded and searched the same way.
     */
    public class GenytDownloadTask extends AsyncTask {
        public String downloadUrl = "";
        public String qualityLabel = "";
        public String mediaType = "audio";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle = "";
        public String videoId = "";

        public GenytDownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.success = true;
            try {
                this.progressDialog = new ProgressDialog(Aprameya_MainActivity_AA.this);
                this.progressDialog.setTitle("Preparing");
                this.progressDialog.setMessage("Please Wait..");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            try {
                new Aprameya_Get_AA();
                this.videoId = params[0].trim();
                this.songTitle = params[1].trim();
                this.mediaType = params[2];
                if (this.mediaType.equals("video")) {
                    this.qualityLabel = "MP4 360p";
                } else {
                    this.qualityLabel = "M4A 128a";
                }
                try {
                    Elements links = Jsoup.connect("https://video.genyt.net/" + this.videoId).timeout(20000).userAgent(Aprameya_MainActivity_AA.this.userAgent).get().select("#videoinfo #viddownloads a");
                    // With several links the first match returns at once; with no match
                    // downloadUrl stays empty, which onPostExecute treats as failure. With no
                    // links at all success turns false.
                    if (links.size() > 1) {
                        Iterator it = links.iterator();
                        while (it.hasNext()) {
                            Element link = (Element) it.next();
                            link.text().substring(0, 8);
                            // Needs more than 8 characters, e.g. a link text MP4 360p (12 MB)
                            // matches the video label.
                            if (link.text().length() > 8 && link.text().substring(0, 8).equals(this.qualityLabel)) {
                                this.downloadUrl = link.attr("href").trim();
                                return null;
                            }
                        }
                    } else if (links.size() == 1) {
                        // a single link leads to another page that lists the formats
                        Iterator it2 = Jsoup.connect(links.get(0).attr("href")).timeout(20000).userAgent(Aprameya_MainActivity_AA.this.userAgent).get().select("#videoinfo #viddownloads a").iterator();
                        while (it2.hasNext()) {
                            Element link2 = (Element) it2.next();
                            if (link2.text().length() > 8 && link2.text().substring(0, 8).equals(this.qualityLabel)) {
                                this.downloadUrl = link2.attr("href").trim();
                                break;
                            }
                        }
                    } else {
                        this.success = false;
                    }
                    return null;
                } catch (IOException e) {
                    this.success = false;
                    return null;
                }
            } catch (Exception e2) {
                this.success = false;
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Failure or no link: video goes to FbtubeDownloadTask and every other mode to
            // Youtube320Task.
            if (!this.success || this.downloadUrl.equals("")) {
                if (this.mediaType.equals("video")) {
                    new FbtubeDownloadTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                } else {
                    new Youtube320Task().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                }
            } else {
                try {
                    // Play follows playerLocal, video is downloaded with downloadVideo, and audio
                    // with downloadAudio.
                    if (this.mediaType.equals("play")) {
                        if (Aprameya_MainActivity_AA.this.playerLocal.equals("yes")) {
                            openInExternalPlayer(Aprameya_MainActivity_AA.this, this.downloadUrl);
                        } else {
                            Aprameya_MainActivity_AA.this.playStream(this.downloadUrl);
                        }
                    } else if (this.mediaType.equals("video")) {
                        Aprameya_MainActivity_AA.this.downloadVideo(this.downloadUrl, this.songTitle);
                    } else {
                        Aprameya_MainActivity_AA.this.downloadAudio(this.downloadUrl, this.songTitle);
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    // asks for the k__id of the video first, then converts with it and reads the link from the answer
    public class Y2MateTask extends AsyncTask {
        /**
         * The task's own dialog, separate from the activity's shared one, dismissed in
         * onPostExecute.
         */
        public String mediaType = "audio";
        public ProgressDialog progressDialog;
        public boolean success = true;
        public String songTitle, videoId;

        public Y2MateTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Aprameya_MainActivity_AA.this.linkList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.linkList.clear();
            Aprameya_MainActivity_AA.this.titleList = new ArrayList<>();
            Aprameya_MainActivity_AA.this.titleList.clear();
            this.success = true;
            try {
                this.progressDialog = ProgressDialog.show(Aprameya_MainActivity_AA.this, "Preparing", "Please Wait..");
            } catch (Exception e) {
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            Aprameya_MainActivity_AA.this.mediaUrls = new ArrayList();
            Aprameya_MainActivity_AA.this.mediaUrls.clear();
            this.songTitle = params[1].trim();
            this.videoId = params[0].trim();
            this.mediaType = params[2];
            try {
                Aprameya_Post_AA post = new Aprameya_Post_AA();
                // The analyze reply is scanned for var k__id up to a semicolon, and the last match
                // is kept. With no match k__id stays null, the cleanup below throws, and the catch
                // marks the task failed so the fallback runs.
                Matcher mReg = Pattern.compile("var k__id.*?;").matcher(post.postServiceMate("https://www.y2mate.com/mates/tr3/analyze/ajax", this.videoId));
                String k__id = null;
                while (mReg.find()) {
                    k__id = mReg.group();
                }
                // Removes the declaration text, backslashes, the semicolon and quotes, e.g. var
                // k__id = "abc"; becomes abc.
                String kId = k__id.replaceAll("var k__id =", "").trim().replaceAll("\\\\", "").trim().replaceAll(";", "").trim().replaceAll("\"", "").trim();
                // Video asks for mp4 at 360; any other mode asks for mp3 at 128.
                String answer = this.mediaType.equals("video") ? post.postServiceMate2("https://www.y2mate.com/mates/tr3/convert", this.videoId, kId, "mp4", "360") : post.postServiceMate2("https://www.y2mate.com/mates/tr3/convert", this.videoId, kId, "mp3", "128");
                // The last span from a href= up to rel in the reply wins; stripping a href=, rel,
                // backslashes and quotes leaves only the address.
                Matcher mReg2 = Pattern.compile("a href=.*?rel").matcher(answer);
                String link = "";
                while (mReg2.find()) {
                    link = mReg2.group();
                }
                // One entry is added when a link matched; with no match mediaUrls stays empty.
                if (!link.equals(""))
                    Aprameya_MainActivity_AA.this.mediaUrls.add(link.replaceAll("a href=", "").replaceAll("rel", "").replaceAll("\\\\", "").trim().replaceAll("\"", "").trim());
            } catch (Exception e) {
                this.success = false;
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Failure and an empty link list lead to the same fallbacks: GenytDownloadTask for
            // video and Youtube320Task for every other mode.
            if (!this.success) {
                if (this.mediaType.equals("video")) {
                    new GenytDownloadTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                } else {
                    new Youtube320Task().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
                }
            } else if (Aprameya_MainActivity_AA.this.mediaUrls.size() > 0) {
                try {
                    // Play follows playerLocal, audio goes to downloadAudio, and any other mode to
                    // downloadVideo.
                    if (this.mediaType.equals("play")) {
                        if (Aprameya_MainActivity_AA.this.playerLocal.equals("yes")) {
                            openInExternalPlayer(Aprameya_MainActivity_AA.this, Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString());
                        } else {
                            Aprameya_MainActivity_AA.this.playStream(Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString());
                        }
                    } else if (this.mediaType.equals("audio")) {
                        Aprameya_MainActivity_AA.this.downloadAudio(Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString(), this.songTitle);
                    } else {
                        Aprameya_MainActivity_AA.this.downloadVideo(Aprameya_MainActivity_AA.this.mediaUrls.get(0).toString(), this.songTitle);
                    }
                } catch (Exception e2) {
                }
            } else if (this.mediaType.equals("video")) {
                new GenytDownloadTask().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            } else {
                new Youtube320Task().execute(new String[]{this.videoId, this.songTitle, this.mediaType});
            }
            super.onPostExecute(result);
        }
    }

    // loads the names of the channels whose videos the filtered searches keep
    public class LoadChannelsTask extends AsyncTask {
        /**
         * Runs once per process while the static list is null, started from onCreate.
         */
        public LoadChannelsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Assigns a fresh static list before parsing, then reads each object of the app array by
         * keys ch1, ch2 and so on, one per field: an object with three fields is read as ch1, ch2,
         * ch3. A missing key throws, which marks the whole load as failed.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            try {
                String res = new Aprameya_Get_AA().getService(NetworkChecker.mpTubeStarPortion + "listch.php");
                Aprameya_MainActivity_AA.channelList = new ArrayList<>();
                if (res != null) {
                    JSONArray jsonArray = new JSONObject(res).getJSONArray("app");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        for (int j = 0; j < object.length(); j++) {
                            Aprameya_MainActivity_AA.channelList.add(object.getString("ch" + String.valueOf(j + 1)).trim());
                        }
                    }
                    return null;
                }
                // A null response also counts as failure.
                Aprameya_MainActivity_AA.this.channelsLoaded = false;
                return null;
            } catch (Exception e) {
                Aprameya_MainActivity_AA.this.channelsLoaded = false;
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            // After a failure the partly filled list is dropped, so the filtered searches keep
            // nothing until a later onCreate loads it again.
            if (!Aprameya_MainActivity_AA.this.channelsLoaded) {
                Aprameya_MainActivity_AA.channelList = null;
            }
        }
    }
}
