// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.upstream.TransferListener (parameter type only).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
