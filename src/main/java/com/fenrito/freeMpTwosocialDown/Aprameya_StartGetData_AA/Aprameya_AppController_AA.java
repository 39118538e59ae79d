package com.fenrito.freeMpTwosocialDown.Aprameya_StartGetData_AA;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import c.t.a;

import com.facebook.ads.AudienceNetworkAds;

import d.f.h2;

import java.io.File;
import java.util.Objects;
import java.util.Set;

public class Aprameya_AppController_AA extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // loads the multidex class state before installing
        Set<File> installedFiles = a.a_4;
        Log.i("MultiDex", "Installing application");
        String message;
        if (a.b) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                    applicationInfo = null;
                }

                if (applicationInfo == null) {
                    Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }

                a.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "", true);
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }

        }
        Log.i("MultiDex", message);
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
        String staticValue = h2.a_4;
        h2.g_2 builder = new h2.g_2(this, null);
        builder.b = new NoOpHandler();
        builder.d_4 = true;
        Objects.requireNonNull(h2.H);
        h2.H = builder;
        Context context = builder.a;
        builder.a = null;
        try {
            ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;

            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String appId = bundle.getString("onesignal_app_id");
            h2.g_2 builder_R = h2.H;
            h2.u(context,  googleProjectNumber, appId, builder_R.b, builder_R.c);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private class NoOpHandler implements h2.l {
        private NoOpHandler() {}
    }

}
