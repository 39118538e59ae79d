// Stand-in for the Audience Network ad SDK, which no registry serves. No ad is fetched: an ad
// whose placement id is empty or missing reports an error, any other loads, always a moment
// later on the main thread, as a real load would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    static void load(final Ad ad, final String placementId, final AdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Any non-empty id loads here without fetching anything, whereas a real Audience
                // Network load can also fail when no ad is available.
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(ad, new AdError("No placement id"));
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
