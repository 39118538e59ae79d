/*
 * Runnable meant to be posted with a delay: it starts Aprameya_MainActivity_AA from the splash
 * activity and then finishes the splash, so back does not return to it.
 */
package app.common.config.helpers;

import android.app.Activity;
import android.content.Intent;

import com.fenrito.freeMpTwosocialDown.Aprameya_MainActivity_AA;

// opens the main screen and ends the splash screen
public class SplashDelayRunnable implements Runnable {
    public Activity activity;

    public SplashDelayRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The main screen is started before finish, because finish first could leave no activity
        // on screen while the next one starts.
        activity.startActivity(new Intent(activity, Aprameya_MainActivity_AA.class));
        activity.finish();
    }
}
