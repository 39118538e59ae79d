/*
 * Holds the remote settings as public static fields that any class reads directly, such as AdMob's
 * banner id for BannerAdListener, the address for UpdateClickListener and the suggestion address
 * for Aprameya_JsonAsyncTask_AA. An instance answers whether the device is online, using the
 * context it was built with.
 */
package app.common.config.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    /**
     * The remote settings that the splash screen loads. Until they are loaded these defaults let
     * the app go on: no ads, no update asked for, and the interstitial after two creations.
     */
    public static String projectNumber = "", oneSignalAppId = "", fbAppId = "", fbBanner = "", fbFull = "";
    public static String admobAppId = "", admobBanner = "", admobFull = "";
    public static int countMax = 2, startCountMin = 0;
    public static String appUpdateUrl = "", appCheckVersion = "0", mpTubeStarPortion = "", mpTubeJson = "";

    public Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so false covers both no
        // network and a network that is not connected yet.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
