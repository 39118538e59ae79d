// Stand-in for the player SDK's media source: it keeps the address to play.
package d.d.b.a.g1;

import android.net.Uri;
import android.os.Handler;

import d.d.b.a.d1.i;
import d.d.b.a.k1.j;

public class p {
    public final Uri uri;

    public p(Uri uri, j.a dataSourceFactory, i extractorsFactory, Handler handler, Object listener) {
        this.uri = uri;
    }
}
