/*
 * Robolectric tests of the ads on the main screen, each starting from the intent the splash screen
 * produces. One counts main screens created in a row until the interstitial path raises the
 * progress overlay. The other blanks the Facebook banner id in the fetched settings and checks for
 * the AdMob banner. restoreSettings puts back the settings text so one test's edit never leaks
 * into the next.
 */
package com.fenrito.freeMpTwosocialDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Sites;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Read once when the class loads, so it keeps the unedited settings text for restoreSettings.
     */
    private static final String SETTINGS = Sites.settings;

    @Before
    public void storage() {
        AppTestSupport.grantStorage();
    }

    @After
    public void restoreSettings() {
        Sites.settings = SETTINGS;
    }

    @Test
    public void theFourthMainScreenShowsTheInterstitialBehindTheOverlay() throws Exception {
        // One splash run and its intent serve all four creations, so the settings are loaded only
        // once.
        Intent main = AppTestSupport.next(AppTestSupport.splash());
        for (int creation = 1; creation <= 4; creation++) {
            // Each creation is a new activity, so whatever counts the creations has to carry over
            // from one to the next.
            Aprameya_MainActivity_AA activity = Robolectric.buildActivity(Aprameya_MainActivity_AA.class, main).create().get();
            // Right after create, only the fourth creation shows the overlay, meaning the
            // interstitial is on its way; the first three keep it GONE.
            assertEquals("creation " + creation, creation == 4 ? View.VISIBLE : View.GONE, activity.progressOverlay.getVisibility());
            shadowOf(Looper.getMainLooper()).idle();
            // After the looper runs the ad callbacks, the fourth overlay is INVISIBLE while the
            // others are still GONE.
            assertEquals(creation == 4 ? View.INVISIBLE : View.GONE, activity.progressOverlay.getVisibility());
        }
    }

    @Test
    public void whenTheFacebookBannerFailsAnAdMobBannerTakesItsPlace() throws Exception {
        // An empty Facebook banner id in the settings text the splash screen fetches is expected
        // to end in BannerAdListener.onError.
        Sites.settings = SETTINGS.replace("\"standin-facebook-banner\"", "\"\"");
        Intent main = AppTestSupport.next(AppTestSupport.splash());
        Aprameya_MainActivity_AA activity = Robolectric.buildActivity(Aprameya_MainActivity_AA.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child, because onError empties the container before adding the AdMob banner.
        assertEquals(1, Aprameya_MainActivity_AA.adContainer.getChildCount());
        AdView banner = (AdView) Aprameya_MainActivity_AA.adContainer.getChildAt(0);
        assertEquals("standin-admob-banner", banner.adUnitId);
        // The view in the container and the one kept on the activity must be the same object.
        assertSame(banner, activity.googleAdView);
    }
}
