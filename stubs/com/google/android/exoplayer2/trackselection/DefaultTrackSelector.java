// Stand-in for ExoPlayer 2.11 DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {

    /**
     * Ignores the context and selects no tracks, unlike ExoPlayer's selector.
     */
    public DefaultTrackSelector(Context context) {
    }
}
