// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.upstream.cache.Cache (implemented by g.k.b.b.m1.f0.v SimpleCache).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
