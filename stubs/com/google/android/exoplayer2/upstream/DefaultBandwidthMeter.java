// Stand-in for ExoPlayer 2.11 DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultBandwidthMeter {

    private static DefaultBandwidthMeter instance;

    private DefaultBandwidthMeter() {
    }

    /**
     * Ignores the context and measures nothing, unlike ExoPlayer's meter.
     */
    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (instance == null) {
            instance = new DefaultBandwidthMeter();
        }
        return instance;
    }
}
