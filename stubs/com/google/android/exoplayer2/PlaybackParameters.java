// Stand-in for ExoPlayer 2.11 PlaybackParameters; parameter type only.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
