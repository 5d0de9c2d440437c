// Stand-in for ExoPlayer 2.11 TrackGroupArray; parameter type only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
