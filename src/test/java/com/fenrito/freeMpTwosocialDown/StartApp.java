/*
 * Runs the launch flow end to end with no assertions. It starts the server, builds the activity
 * that the manifest marks as launcher, and advances the main looper in 100 ms steps for up to 20
 * seconds until that activity starts another or shows a dialog. If another activity was started,
 * the main activity is built from that intent, any permission it asks for is granted, and once
 * rows or a toast appear, the toolbar, drawer items, list rows and ad container are printed. texts
 * and collect flatten a view tree into its visible text.
 */
package com.fenrito.freeMpTwosocialDown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

// The app's start (see README): launches it from its launcher activity under Robolectric as
// Android would, against the stand-in web server, and prints what each screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, since the splash may send requests during setup.
        StandInServer.start();
        Application application = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent picks the first activity, so the flow follows the
        // manifest, not a fixed class.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        final Activity splash = Robolectric.buildActivity(launcher(launch), launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName());
        System.out.println("shows: " + texts(splash.findViewById(android.R.id.content)));
        long end = System.currentTimeMillis() + 20000;
        // peek leaves the intent queued for the read below; stopping on a showing dialog keeps a
        // waiting dialog from holding the loop until the deadline.
        while (shadowOf(splash).peekNextStartedActivity() == null && !dialogShows() && System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock so delayed posts run, and the short real
            // sleep lets background threads progress between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        printDialogAndToasts();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("opens: " + next);
        // A dialog or the deadline leaves no started activity, and the run ends after printing
        // what the splash showed.
        if (next == null || next.getComponent() == null) {
            return;
        }

        // Built from the splash's intent so any extras it carries reach the main activity.
        final Aprameya_MainActivity_AA main = Robolectric.buildActivity(Aprameya_MainActivity_AA.class, next).setup().get();
        System.out.println("== " + main.getClass().getSimpleName());
        // Robolectric records permission requests but never answers them, so the grant and the
        // onRequestPermissionsResult call, all granted, are made here as a user tapping Allow
        // would.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (request != null) {
            System.out.println("asks for: " + Arrays.toString(request.requestedPermissions) + " -> Allow");
            shadowOf(application).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Waits for rows from the first load or for any toast.
        AppTestSupport.waitUntil(() -> !AppTestSupport.titles(main.recyclerView).isEmpty() || ShadowToast.shownToastCount() > 0);
        System.out.println("toolbar: " + main.getSupportActionBar().getTitle());
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.size(); i++) {
            items.append(i > 0 ? ", " : "").append(drawer.getItem(i).getTitle());
        }
        System.out.println("drawer: " + items);
        RecyclerView list = main.recyclerView;
        List<String> titles = AppTestSupport.titles(list);
        System.out.println("list: " + titles.size() + " rows");
        // Laid-out rows print every text they show; rows past them have no views and print by
        // title only.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  row: " + texts(list.getChildAt(i)));
        }
        for (int i = list.getChildCount(); i < titles.size(); i++) {
            System.out.println("  row: " + titles.get(i));
        }
        System.out.println("ad: " + texts(Aprameya_MainActivity_AA.adContainer));
        printDialogAndToasts();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcher(Intent launch) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    }

    /**
     * Only the latest dialog created counts.
     */
    private static boolean dialogShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void printDialogAndToasts() {
        if (dialogShows()) {
            // The decor view spans the whole dialog window, so its title, message and button
            // labels all print.
            System.out.println("dialog: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    // the texts that a view shows, in order
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses count as text; the pieces are joined with a
            // bar.
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
