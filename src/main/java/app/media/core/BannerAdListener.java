/*
 * Error fallback for the Facebook banner: onError builds an AdMob banner whose unit id is
 * NetworkChecker.admobBanner, makes it the only child of the main screen's static adContainer and
 * loads it. A successful Facebook load needs no action here.
 */
package app.media.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.fenrito.freeMpTwosocialDown.Aprameya_MainActivity_AA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.common.config.helpers.NetworkChecker;

// when the Facebook banner fails, an AdMob banner takes its place in the ad container
public class BannerAdListener implements AdListener {
    public Aprameya_MainActivity_AA activity;

    public BannerAdListener(Aprameya_MainActivity_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdView googleAdView = new AdView(activity);
        googleAdView.setAdSize(AdSize.BANNER);
        googleAdView.setAdUnitId(NetworkChecker.admobBanner);
        // removeAllViews first takes out the failed banner, so the container ends with exactly one
        // child, which AdsTest checks.
        Aprameya_MainActivity_AA.adContainer.removeAllViews();
        Aprameya_MainActivity_AA.adContainer.addView(googleAdView);
        googleAdView.loadAd(new AdRequest.Builder().build());
        // The new banner is kept on the activity so the main screen can reach the view that
        // replaced the failed one.
        activity.googleAdView = googleAdView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
