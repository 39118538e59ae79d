/*
 * Runs the launch screen. onCreate checks connectivity, then either starts ConfigFetchTask or
 * shows a dialog that finishes the activity, and it also records the installed versionName.
 * ConfigFetchTask downloads a JSON document on a background thread and copies its fields into
 * static fields of NetworkChecker. If the fetch or the parse fails, it posts an error runnable to
 * the UI thread. onPostExecute then hands those static values to the ad SDKs, k.c and h2.u. It
 * compares versions to choose between a blocking update dialog and a one-second delayed
 * SplashDelayRunnable.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_StartGetData_AA;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenrito.freeMpTwosocialDown.R;

import d.c.k;
import app.common.config.helpers.NetworkChecker;
import app.common.config.helpers.FinishOnClickListener;
import app.common.config.helpers.ConfigParseErrorRunnable;
import app.common.config.helpers.ConfigFetchErrorRunnable;
import app.common.config.helpers.UpdateClickListener;
import app.common.config.helpers.SplashDelayRunnable;
import d.f.h2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Aprameya_SplashActivity_AA extends Activity {

    /**
     * Created only when the installed version is older than the fetched check version; otherwise
     * it stays null.
     */
    public AlertDialog updateDialog = null;
    /**
     * Read with Float.parseFloat in onPostExecute, so a versionName of "1.5" compares as 1.5.
     */
    public String appVersionName;
    /**
     * Kept so onPostExecute can check connectivity again after the fetch has finished.
     */
    public NetworkChecker networkChecker;
    /**
     * Assigned only on the no-update path, to post the delayed splash runnable.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aprameya_splashactivity);

        //ADMOB Init
        MobileAds.initialize(this, new OnInitializationCompleteListener() {  @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        //----Internet----
        networkChecker = new NetworkChecker(this);
        // With no network the dialog cannot be cancelled, and its only button finishes the
        // activity, so no config is fetched.
        if (networkChecker.isNetworkAvailable()) { new ConfigFetchTask().execute();} else {AlertDialog.Builder alert = new AlertDialog.Builder(this);alert.setTitle(getResources().getString(R.string.app_name)); alert.setIcon(R.mipmap.ic_launcher); alert.setMessage("Network Not Available! Please Check your Internet Connection!!"); alert.setPositiveButton("OK", new FinishOnClickListener(this)); alert.setCancelable(false); alert.show();}
        // onPostExecute is delivered on the main thread, so it cannot run until onCreate returns
        // and this value has been read; if the lookup fails, appVersionName stays null.
        try {PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0); appVersionName = pInfo.versionName;} catch (PackageManager.NameNotFoundException e) { e.printStackTrace();}
      }

    /**
     * doInBackground fills NetworkChecker's static fields, and onPostExecute consumes them on the
     * UI thread.
     */
    class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public Void doInBackground(Void... voids) {
            String link="";
            // The request address is stored Base64-encoded and is turned into UTF-8 text before
            // use.
            byte[] gk = Base64.decode("aHR0cHM6Ly9wYXN0ZWJpbi5jb20vcmF3L2JpbUNac3pB", Base64.DEFAULT);
            try {
                link = new String(gk, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // Returning here sets no fields and posts no error runnable, but onPostExecute
                // still runs.
                return null;
            }
            HttpURLConnection urlConnection = null;
            String responses;
            try {
                URL url = new URL(link);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line endings, so each line gets '\n' back; the JSON
                        // parser treats it as whitespace.
                        result.append(line).append('\n');
                    } }
                catch (IOException e) { e.printStackTrace(); } finally { try { in.close(); } catch (IOException e) { e.printStackTrace(); } }
                responses = result.toString();

            // a failed request leaves no response, which runs the fetch error below
            } catch (MalformedURLException e) {
                responses = null;
            } catch (ProtocolException e) {
                responses = null;
            } catch (IOException e) {
                responses = null;
            } catch (Exception e) {
                responses = null;
            }
            if (responses != null) {
                try {
                    // Keys are read in order, and a missing or mistyped key throws JSONException.
                    // Fields assigned before that key stay set, later ones keep their old values,
                    // and ConfigParseErrorRunnable is posted.
                    JSONObject json = new JSONObject(responses);
                    NetworkChecker.projectNumber = json.getString("Koshastha_Pro_Num");
                    NetworkChecker.oneSignalAppId = json.getString("Koshastha_Os_Id");
                    NetworkChecker.fbAppId = json.getString("Koshastha_Fb_Appid");
                    NetworkChecker.fbBanner = json.getString("Koshastha_Fb_banner");
                    NetworkChecker.fbFull = json.getString("Koshastha_Fb_full");
                    NetworkChecker.admobAppId = json.getString("Koshastha_Admob_Appid");
                    NetworkChecker.admobBanner = json.getString("Koshastha_Admob_banner");
                    NetworkChecker.admobFull = json.getString("Koshastha_Admob_full");
                    // getInt also accepts a numeric string such as "5" and converts it.
                    NetworkChecker.countMax = json.getInt("Koshastha_CountMax");
                    NetworkChecker.startCountMin = json.getInt("Koshastha_StartCountMin");
                    NetworkChecker.appUpdateUrl = json.getString("Koshastha_app_updateurl");
                    NetworkChecker.appCheckVersion = json.getString("Koshastha_app_chk_version");
                    NetworkChecker.mpTubeStarPortion = json.getString("Koshastha_MpTubeStarPortion");
                    NetworkChecker.mpTubeJson = json.getString("Koshastha_MpTubeJson");
                } catch (JSONException e) {
                    runOnUiThread(new ConfigParseErrorRunnable(Aprameya_SplashActivity_AA.this));
                }
            } else {
                // Reached only when the request itself failed, because every exception above sets
                // responses to null.
                runOnUiThread(new ConfigFetchErrorRunnable(Aprameya_SplashActivity_AA.this));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs even after a failed fetch or parse, and then uses whatever values these static
            // fields already held.
            MobileAds.initialize(getApplicationContext(),NetworkChecker.admobAppId);
            k.c = NetworkChecker.fbAppId;
            h2.u(getApplicationContext(),NetworkChecker.projectNumber, NetworkChecker.oneSignalAppId,null,null);

            // If connectivity has dropped since the fetch, neither the dialog nor the delayed
            // runnable is started.
            if (networkChecker.isNetworkAvailable()) {
                // An installed 1.4 against a fetched 1.5 shows the update dialog; 1.5 against 1.5
                // or lower takes the delayed path.
                if (Float.parseFloat(appVersionName) < Float.parseFloat(NetworkChecker.appCheckVersion)) {

                    LayoutInflater inflater = (LayoutInflater) Aprameya_SplashActivity_AA.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView;
                    dialogView = inflater.inflate(R.layout.aprameya_update, null);
                    TextView updateButton = (TextView) dialogView.findViewById(R.id.dialog_button_positive);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Aprameya_SplashActivity_AA.this);
                    dialogBuilder.setView(dialogView);
                    updateDialog = dialogBuilder.create();
                    // Back presses cannot dismiss the dialog, so only the update button's listener
                    // moves on from it.
                    updateDialog.setCancelable(false);
                    updateButton.setOnClickListener(new UpdateClickListener(Aprameya_SplashActivity_AA.this));
                    updateDialog.show();
                } else {
                    handler = new Handler();
                    // SplashDelayRunnable runs after 1000 ms on the main thread's looper.
                    handler.postDelayed(new SplashDelayRunnable(Aprameya_SplashActivity_AA.this), 1000);
                }
            }

        }
    }

}
