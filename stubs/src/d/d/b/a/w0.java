// Stand-in for the media player of the player SDK, which no registry serves: it keeps the
// address it was prepared with and whether it plays; it decodes and renders nothing.
package d.d.b.a;

import android.net.Uri;

import d.d.b.a.g1.p;

public class w0 {
    public Uri uri;
    public boolean playing;

    public void I(p source) {
        uri = source.uri;
    }

    public void n(boolean playWhenReady) {
        playing = playWhenReady && uri != null;
    }
}
