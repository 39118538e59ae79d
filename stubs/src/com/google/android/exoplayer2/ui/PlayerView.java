// Stand-in for the player SDK's player view: a plain view that holds its player and shows
// a bar while one is set.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.d.b.a.w0;

public class PlayerView extends FrameLayout {
    public w0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * This only keeps the player, whereas ExoPlayer's view also shows its video and playback
     * controls.
     */
    public void setPlayer(w0 player) {
        this.player = player;
    }
}
