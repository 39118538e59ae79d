/*
 * Runnable that shows a long toast on the given activity saying the settings could not be loaded;
 * it is meant to be posted to the main thread, where Toast needs a Looper.
 */
package app.common.config.helpers;

import android.app.Activity;
import android.widget.Toast;

public class ConfigFetchErrorRunnable implements Runnable {
    public Activity activity;

    public ConfigFetchErrorRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "The settings could not be loaded!", Toast.LENGTH_LONG).show();
    }
}
