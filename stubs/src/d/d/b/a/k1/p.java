// Stand-in for the player SDK's default data source factory; it keeps the user agent only.
package d.d.b.a.k1;

import android.content.Context;

public class p implements j.a {
    public final String userAgent;

    public p(Context context, String userAgent, e_2 listener) {
        this.userAgent = userAgent;
    }
}
