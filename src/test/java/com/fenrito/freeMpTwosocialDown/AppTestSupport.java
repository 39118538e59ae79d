/*
 * Shared steps for the Robolectric tests. A snapshot of NetworkChecker's static settings lets
 * every splash start as a fresh app does. A polling wait runs the main looper, so background work
 * can finish and deliver its results. Other helpers chain the splash into the main screen and
 * drive its list and search view. The order is server, default settings, splash, next intent, then
 * main screen.
 */
package com.fenrito.freeMpTwosocialDown;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.config.helpers.NetworkChecker;

import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Adapters_AA.Aprameya_ListAdapter_AA;
import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Models_AA.Aprameya_Project_Data;
import com.fenrito.freeMpTwosocialDown.Aprameya_StartGetData_AA.Aprameya_SplashActivity_AA;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

// what the tests share: the stand-in web server, waiting for the app's tasks, the main screen
public class AppTestSupport {
    /**
     * Taken when this class first loads, so it holds the field initialisers' values only if
     * nothing wrote those fields earlier.
     */
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        // getFields also returns the public instance field context, which the static check leaves
        // out.
        for (Field field : NetworkChecker.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    DEFAULTS.put(field, field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Runs the main looper, and so the tasks' results, until the condition holds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Real time, not looper time: background threads run on their own, so the loop idles the
        // looper every 20 ms for up to 20 seconds. Results posted back are then delivered before
        // each check.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // An exception from the condition propagates at once instead of being retried.
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static void grantStorage() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The settings as the app starts with them, before the splash screen loads any.
     */
    public static void defaultSettings() throws Exception {
        for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet()) {
            // Writing the snapshot back undoes the values any earlier splash stored, so settings
            // from one test never reach the next.
            entry.getKey().set(null, entry.getValue());
        }
    }

    /**
     * The splash screen, started without settings, once it has fetched them from the stand-in
     * web server.
     */
    public static Aprameya_SplashActivity_AA splash() throws Exception {
        StandInServer.start();
        defaultSettings();
        final Aprameya_SplashActivity_AA splash = Robolectric.buildActivity(Aprameya_SplashActivity_AA.class).setup().get();
        // The splash is ready once it has either a handler for its delay or an update dialog; the
        // wait covers both outcomes.
        waitUntil(() -> splash.handler != null || splash.updateDialog != null);
        return splash;
    }

    /**
     * What the splash screen starts after its delay.
     */
    public static Intent next(Aprameya_SplashActivity_AA splash) {
        // Only posts due within one second run, so the splash's delay must fit in that second.
        // getNextStartedActivity consumes the intent and gives null if none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The main screen as the splash screen opens it, with storage granted, once its trending
     * list and the channels have loaded.
     */
    public static Aprameya_MainActivity_AA launchMain() throws Exception {
        // Storage is granted before the splash, so the main screen starts with the permission
        // already in place.
        grantStorage();
        Intent main = next(splash());
        final Aprameya_MainActivity_AA activity = Robolectric.buildActivity(Aprameya_MainActivity_AA.class, main).setup().get();
        // Waits for both the trending rows and the static channelList, so tests can tap rows and
        // open menus at once.
        waitUntil(() -> titles(activity.recyclerView).size() > 0 && Aprameya_MainActivity_AA.channelList != null);
        return activity;
    }

    /**
     * The titles of the rows that the list shows.
     */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // With no adapter yet, the list is empty rather than an error.
        if (list.getAdapter() != null) {
            for (Aprameya_Project_Data data : ((Aprameya_ListAdapter_AA) list.getAdapter()).items) {
                titles.add(data.title);
            }
        }
        return titles;
    }

    /**
     * The search view of the toolbar's search item, set up as selecting the item does.
     */
    public static SearchView searchView(Aprameya_MainActivity_AA activity) {
        MenuItem item = activity.toolbar.getMenu().findItem(R.id.action_search);
        // Selecting the item first runs the app's own setup of the action view, so the returned
        // SearchView has its listeners.
        activity.onOptionsItemSelected(item);
        return (SearchView) item.getActionView();
    }

    public static void search(Aprameya_MainActivity_AA activity, String query) {
        // true submits the query, as pressing search on the keyboard does.
        searchView(activity).setQuery(query, true);
    }
}
