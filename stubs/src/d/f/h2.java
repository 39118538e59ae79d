// Stand-in for the push notification SDK, which no registry serves: it keeps what it is given
// and sends nothing.
package d.f;

import android.content.Context;

public class h2 {
    public static g_2 H = new g_2(null, null);
    public static Context context;
    public static String googleProjectNumber, appId;

    public static void u(Context context, String googleProjectNumber, String appId, l openedHandler, l receivedHandler) {
        h2.context = context;
        h2.googleProjectNumber = googleProjectNumber;
        h2.appId = appId;
    }

    public interface l {
    }

    public static class g_2 {
        public Context a;
        public l b, c;
        public boolean d_4;

        public g_2(Context context, l handler) {
            a = context;
            b = handler;
        }
    }
}
