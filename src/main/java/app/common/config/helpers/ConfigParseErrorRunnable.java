/*
 * Runnable that shows a long toast on the given activity saying the settings could not be read; it
 * is meant to be posted to the main thread, where Toast needs a Looper.
 */
package app.common.config.helpers;

import android.app.Activity;
import android.widget.Toast;

public class ConfigParseErrorRunnable implements Runnable {
    public Activity activity;

    public ConfigParseErrorRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "The settings could not be read!", Toast.LENGTH_LONG).show();
    }
}
