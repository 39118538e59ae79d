/*
 * Robolectric tests of the toolbar and drawer items on a fully loaded main screen. They cover the
 * two download screens listing their own files, asking for read permission, share and rate
 * intents, the drawer closing after an item, and the exit question on back and on the reload item.
 * Files are written into the real public folders of Robolectric's storage before the screens are
 * opened.
 */
package com.fenrito.freeMpTwosocialDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_GetSeter_AA.Aprameya_Musicccs_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_GetSeter_AA.Aprameya_Videossss_AA;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Aprameya_MainActivity_AA activity;

    @Before
    public void openMainScreen() throws Exception {
        activity = AppTestSupport.launchMain();
    }

    private void select(int id) {
        // Calls the handler directly with the toolbar's item, as a tap on that item would.
        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(id));
    }

    private static File save(String folder, String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        // mkdirs makes sure the public folder exists before the empty file is created in it.
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        return file;
    }

    // opens the screen that the menu item starts, and taps its first row
    private Intent openAndTapFirst(int item, Class<? extends Activity> screen, int rows) {
        select(item);
        // getNextStartedActivity consumes the intent, so a test reads each started screen once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The files screen is built from the exact intent the menu started, then set up so its
        // list is filled.
        Activity files = Robolectric.buildActivity(screen, started).setup().get();
        ListView list = files.findViewById(R.id.fileList);
        assertEquals(rows, list.getAdapter().getCount());
        // Rows are sorted by path, so row 0 is the alphabetically first matching file.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return shadowOf(files).getNextStartedActivity();
    }

    @Test
    public void theDownloadScreensListTheirOwnFilesAndOpenThem() throws Exception {
        File song = save(Environment.DIRECTORY_MUSIC, "Ocean Lights_ltgr.mp3");
        save(Environment.DIRECTORY_MUSIC, "Velvet Rain_ltgr.mp3");
        // notes.txt lacks the suffix, so the music screen shows two rows, not three.
        save(Environment.DIRECTORY_MUSIC, "notes.txt");
        File clip = save(Environment.DIRECTORY_MOVIES, "Slow Love Song_ltgr.mp4");

        Intent open = openAndTapFirst(R.id.nav_dwnld_msc, Aprameya_Musicccs_AA.class, 2);
        assertEquals(Uri.fromFile(song), open.getData());
        assertEquals("audio/*", open.getType());

        // The movies folder has one file, so the video screen shows one row of its own, untouched
        // by the music files.
        open = openAndTapFirst(R.id.nav_dwnld_vid, Aprameya_Videossss_AA.class, 1);
        assertEquals(Uri.fromFile(clip), open.getData());
        assertEquals("video/*", open.getType());
    }

    @Test
    public void withoutReadPermissionTheItemAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        select(R.id.nav_dwnld_msc);
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was started, so the files screen never opens without the permission.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void aDrawerItemDoesWhatTheMenuItemDoesAndTheDrawerCloses() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer at once, without animating.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Acts as a tap on the drawer's share item.
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the drawer slides shut frame by frame
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 16 ms give the close animation about a second of looper time, and
            // computeScroll moves the drawer one step each frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareAndRateOpenTheStoreAddress() {
        select(R.id.nav_share);
        // The chooser wraps the share intent in EXTRA_INTENT, so the plain text intent is read
        // from there.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text contains the app's store page address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.fenrito.freeMpTwosocialDown"));
        // Rate opens the store's market address for this package directly, without a chooser.
        select(R.id.nav_rate);
        assertEquals("market://details?id=com.fenrito.freeMpTwosocialDown", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitAndBackAskBeforeClosing() {
        activity.onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(question).getMessage().toString());
        // The negative button only closes the question; the activity must keep running.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The reload item asks the same exit question as back.
        select(R.id.nav_reload);
        question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(question).getMessage().toString());
        // The positive button closes the app, so the activity is finishing afterwards.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
