/*
 * Sets up process-wide state when the app starts. attachBaseContext installs MultiDex before
 * anything else runs. onCreate enables vector compat, replaces the StrictMode VM policy with a
 * default one and starts the Audience Network SDK. It then stores a new h2.g_2 built from this
 * context in h2.H and passes manifest meta-data values to h2.u. Any failure while reading that
 * meta-data is printed and swallowed, so startup continues.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_StartGetData_AA;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;

import d.f.h2;

import java.util.Objects;

public class Aprameya_AppController_AA extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // resets the VM policy to its defaults
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());

        //---Audi_network---

        AudienceNetworkAds.initialize(this);
        //onesignal
        h2.g_2 builder = new h2.g_2(this, null);
        builder.b = new NoOpHandler();
        builder.d_4 = true;
        // Throws NullPointerException if h2.H is still null here, before it is replaced by the new
        // builder.
        Objects.requireNonNull(h2.H);
        h2.H = builder;
        // The context is moved out of the builder; only this local copy is used for the meta-data
        // lookup below.
        Context context = builder.a;
        builder.a = null;
        try {
            ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data gives a null bundle, so the next line throws and lands
            // in the catch.
            Bundle bundle = applicationInfo.metaData;

            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            // Drops the first four characters when the value is longer than four; a 10-character
            // value keeps its last 6, and null passes through unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String appId = bundle.getString("onesignal_app_id");
            h2.u(context, googleProjectNumber, appId, h2.H.b, h2.H.c);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private class NoOpHandler implements h2.l {
        private NoOpHandler() {}
    }

}
