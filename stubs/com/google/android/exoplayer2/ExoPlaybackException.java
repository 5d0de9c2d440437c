// Stand-in for ExoPlayer 2.11 ExoPlaybackException; the stand-in player never fails.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
