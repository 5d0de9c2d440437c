// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.ui.PlayerView: a FrameLayout that holds its player and resize mode (draws no video).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    public static final int RESIZE_MODE_FIXED_WIDTH = 1;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is drawn, so the player and the resize mode are not kept. */
    public void setPlayer(Player player) {
    }

    public void setResizeMode(int resizeMode) {
    }
}
