/*
 * Builds a NetworkChecker from the given context; isNetworkControl ignores its activity argument
 * and returns the checker's answer.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Suggeses_AA;

import android.app.Activity;
import android.content.Context;

import app.common.config.helpers.NetworkChecker;

public class Aprameya_ControlConnect_AA {
    public NetworkChecker networkChecker;

    public Aprameya_ControlConnect_AA(Context context) {
        this.networkChecker = new NetworkChecker(context);
    }

    // true while a network is connected
    public boolean isNetworkControl(Activity activity) {
        return networkChecker.isNetworkAvailable();
    }
}
