// Stand-in for ExoPlayer 2.11 DefaultExtractorsFactory; extracts nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
