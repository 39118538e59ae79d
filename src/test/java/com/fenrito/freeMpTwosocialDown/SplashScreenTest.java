/*
 * Checks the splash activity's start-up: it fetches remote settings from the server, stores them
 * in NetworkChecker statics, then opens the main activity, shows an update dialog, or, with no
 * network, shows an alert that closes the app. Tests steer the server's answer through the static
 * Sites.settings, which all tests in the JVM share, so its text is saved once and restored after
 * each test.
 */
package com.fenrito.freeMpTwosocialDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.common.config.helpers.NetworkChecker;

import com.fenrito.freeMpTwosocialDown.Aprameya_StartGetData_AA.Aprameya_SplashActivity_AA;

import d.f.h2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Sites;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final String SETTINGS = Sites.settings;

    @After
    public void restoreSettings() {
        Sites.settings = SETTINGS;
    }

    /**
     * The hand-off is complete only when the main activity has been started and the splash is
     * finishing.
     */
    private static void assertOpensMain(Aprameya_SplashActivity_AA splash) {
        Intent next = AppTestSupport.next(splash);
        assertEquals(Aprameya_MainActivity_AA.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadsTheSettingsThenOpensTheMainScreen() throws Exception {
        Aprameya_SplashActivity_AA splash = AppTestSupport.splash();
        assertEquals("https://mptube.example.com/", NetworkChecker.mpTubeStarPortion);
        assertEquals("standin-facebook-banner", NetworkChecker.fbBanner);
        assertEquals(2, NetworkChecker.countMax);
        assertOpensMain(splash);
    }

    @Test
    public void theApplicationStartsNotificationsFromTheManifest() {
        // the project number loses its four-character prefix
        assertEquals("000000000000", h2.googleProjectNumber);
        assertEquals("00000000-0000-0000-0000-000000000000", h2.appId);
    }

    @Test
    public void aNewerCheckVersionAsksForTheUpdate() throws Exception {
        // The replace needs the settings to hold that exact key, value and spacing; otherwise the
        // version stays 1.0 and no dialog appears.
        Sites.settings = SETTINGS.replace("\"Koshastha_app_chk_version\": \"1.0\"", "\"Koshastha_app_chk_version\": \"1.5\"");
        Aprameya_SplashActivity_AA splash = AppTestSupport.splash();
        assertTrue(splash.updateDialog.isShowing());
        // The positive button must open the store page for this package and close the splash.
        splash.updateDialog.findViewById(R.id.dialog_button_positive).performClick();
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenrito.freeMpTwosocialDown", update.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheAlertClosesTheApp() throws Exception {
        AppTestSupport.defaultSettings();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks report no network, so the splash shows
        // its alert.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Built and set up directly so the alert can be read while the splash is still open.
        Aprameya_SplashActivity_AA splash = Robolectric.buildActivity(Aprameya_SplashActivity_AA.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Not Available! Please Check your Internet Connection!!", shadowOf(alert).getMessage().toString());
        // Clicking the positive button and then idling the looper must finish the splash.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsThatCannotBeFetchedOrReadStillOpenTheMainScreen() throws Exception {
        // Null makes the server answer the settings request with an error status, so fetching
        // fails; the non-JSON text below comes with status 200 and fails only when read. Each case
        // shows its own toast and still opens the main screen.
        Sites.settings = null;
        Aprameya_SplashActivity_AA splash = AppTestSupport.splash();
        assertEquals("The settings could not be loaded!", ShadowToast.getTextOfLatestToast());
        assertOpensMain(splash);

        Sites.settings = "not the settings";
        splash = AppTestSupport.splash();
        assertEquals("The settings could not be read!", ShadowToast.getTextOfLatestToast());
        assertOpensMain(splash);
    }
}
