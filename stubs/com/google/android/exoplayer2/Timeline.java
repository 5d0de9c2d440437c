// Stand-in for ExoPlayer 2.11 Timeline; parameter type only.
package com.google.android.exoplayer2;

public class Timeline {
}
