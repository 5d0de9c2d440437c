// Stand-in for ExoPlayer 2.11 TrackSelectionArray; parameter type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
