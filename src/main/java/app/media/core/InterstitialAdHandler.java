/*
 * Listener for the main screen's Facebook interstitial: the ad is shown as soon as it loads, and a
 * load error or the user's dismissal calls hideProgressOverlay. The overlay therefore stays up
 * only while the ad is loading or on screen.
 */
package app.media.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenrito.freeMpTwosocialDown.Aprameya_MainActivity_AA;

// shows the interstitial once it has loaded, and hides the progress overlay when it is gone
public class InterstitialAdHandler implements InterstitialAdListener {
    public Aprameya_MainActivity_AA activity;
    /**
     * The ad this listener is registered on; onAdLoaded calls show on it, so both must refer to
     * the same ad.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAdHandler(Aprameya_MainActivity_AA activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.hideProgressOverlay();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.hideProgressOverlay();
    }
}
