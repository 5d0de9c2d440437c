// Stand-in for ExoPlayer 2.11 DefaultLoadControl.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
