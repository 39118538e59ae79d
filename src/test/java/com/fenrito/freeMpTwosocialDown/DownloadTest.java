/*
 * Robolectric tests of the download, play and permission paths of the main screen. Each test opens
 * the main screen through AppTestSupport.launchMain and watches the shadow DownloadManager for
 * queued requests. Taps go through the rows' real buttons, or call startPlayback and the download
 * methods directly.
 */
package com.fenrito.freeMpTwosocialDown;

import static com.fenrito.freeMpTwosocialDown.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private Aprameya_MainActivity_AA activity;
    private ShadowDownloadManager downloads;

    @Before
    public void openMainScreen() throws Exception {
        activity = AppTestSupport.launchMain();
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    // taps a button of a row of the trending list
    private void tap(int row, int button) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // already on screen can be tapped.
        activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    private DownloadManager.Request awaitRequest(final int count) throws Exception {
        // Waits until the total number of queued requests reaches count, then fetches the request
        // with the activity's latest downloadId. Each call must therefore follow exactly one new
        // enqueue.
        waitUntil(() -> downloads.getRequestCount() == count);
        return downloads.getRequest(activity.downloadId);
    }

    @Test
    public void mp3AndVideoDownloadTheAddressesOfTheirSongs() throws Exception {
        tap(0, R.id.itemMusic);
        DownloadManager.Request audio = awaitRequest(1);
        assertEquals("https://dl.y2mate.com/AuRoRaSun01.mp3", shadowOf(audio).getUri().toString());
        // The title becomes the file name in the Music folder, with the "_ltgr.mp3" suffix that
        // Aprameya_Musicccs_AA lists.
        assertTrue(shadowOf(audio).getDestination().getPath().endsWith("/Music/Sunrise Drive_ltgr.mp3"));

        tap(1, R.id.itemVideo);
        DownloadManager.Request video = awaitRequest(2);
        assertEquals("https://dl.y2mate.com/AuRoRaGld02.mp4", shadowOf(video).getUri().toString());
        // Videos go to the Movies folder with the "_ltgr.mp4" suffix that Aprameya_Videossss_AA
        // lists.
        assertTrue(shadowOf(video).getDestination().getPath().endsWith("/Movies/Golden Hour Love Song_ltgr.mp4"));

        // The completion broadcast must carry the activity's own downloadId for the app to show
        // its toast.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOpensTheAudioAddressInAnotherApp() throws Exception {
        tap(0, R.id.itemPlay);
        // The address is found in the background, so the test waits for the started intent before
        // reading it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://dl.y2mate.com/AuRoRaSun01.mp3", view.getDataString());
        assertEquals("audio/*", view.getType());
    }

    @Test
    public void playWithTheLocalPlayerPlaysInTheApp() throws Exception {
        // With playerLocal set to "no", play goes to the in-app player instead of another app.
        activity.playerLocal = "no";
        tap(0, R.id.itemPlay);
        waitUntil(() -> activity.exoPlayer.playing);
        assertEquals("https://dl.y2mate.com/AuRoRaSun01.mp3", activity.exoPlayer.uri.toString());
        assertEquals(View.VISIBLE, activity.playerView.getVisibility());
        // Same object, not just equal: the view must be attached to the activity's own player.
        assertTrue(activity.playerView.player == activity.exoPlayer);
    }

    @Test
    public void aSongTheFirstSiteRefusesComesFromTheNext() throws Exception {
        // the catalogue's Velvet Rain is refused by y2mate
        Aprameya_MainActivity_AA.startPlayback(activity, "VeLvEtRan05", "Velvet Rain", "music");
        // The first site refuses the song, so the address comes from the next site.
        assertEquals("https://dl.320youtube.com/VeLvEtRan05.mp3", shadowOf(awaitRequest(1)).getUri().toString());
        // The video of the same song comes from yet another site, so music and video each have
        // their own chain of sites.
        Aprameya_MainActivity_AA.startPlayback(activity, "VeLvEtRan05", "Velvet Rain", "video");
        assertEquals("https://video.genyt.net/dl/VeLvEtRan05.mp4", shadowOf(awaitRequest(2)).getUri().toString());
        // y2mate finds Owl Night Groove, but its conversion gives no link
        Aprameya_MainActivity_AA.startPlayback(activity, "NiGhTOwl008", "Owl Night Groove", "music");
        // A site that finds the song but gives no link counts as a failure, and the next site is
        // tried.
        assertEquals("https://dl.320youtube.com/NiGhTOwl008.mp3", shadowOf(awaitRequest(3)).getUri().toString());
    }

    @Test
    public void theFileNameLosesSlashesAndAmpersands() throws Exception {
        activity.downloadAudio("https://example.com/a.mp3", "AC/DC & Co\\Live");
        DownloadManager.Request request = awaitRequest(1);
        // Slashes, backslashes and ampersands are dropped and nothing else: "AC/DC & Co\Live"
        // loses "/", "&" and "\", and the spaces around "&" stay, leaving two spaces.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Music/ACDC  CoLive_ltgr.mp3"));
        // Only the file name is cleaned; the download keeps the original title.
        assertEquals("AC/DC & Co\\Live", shadowOf(request).getTitle().toString());
    }

    @Test
    public void withoutStoragePermissionADownloadAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With write permission denied, nothing is queued and the only outcome is the permission
        // request.
        activity.downloadVideo("https://example.com/a.mp4", "Clip");
        assertEquals(0, downloads.getRequestCount());
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
