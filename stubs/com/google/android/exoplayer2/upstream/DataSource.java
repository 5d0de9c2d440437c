// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.upstream.DataSource (only its Factory type is named; nothing is read through it).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Marker for the data source factories a media source is built with. */
    interface Factory {
    }
}
