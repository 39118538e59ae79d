// Stand-in for the player SDK's factory that makes a player.
package com.facebook.common;

import android.content.Context;

import d.d.b.a.i1.j;
import d.d.b.a.w0;

public class a {
    public static w0 e(Context context, j trackSelector) {
        return new w0();
    }
}
