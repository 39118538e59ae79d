// Stand-in for the player SDK's utilities: the user agent built from the application name.
package d.d.b.a.l1;

import android.content.Context;
import android.os.Build;

public class z {
    public static String o(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
