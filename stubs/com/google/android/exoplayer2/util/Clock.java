// Stand-in for ExoPlayer 2.11 Clock.
package com.google.android.exoplayer2.util;

public class Clock {

    public static final Clock DEFAULT = new Clock();

    private Clock() {
    }
}
