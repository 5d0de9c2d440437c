// Stand-in for ExoPlayer 2.11 LeastRecentlyUsedCacheEvictor: nothing is cached, so nothing is evicted.
package com.google.android.exoplayer2.upstream.cache;

public class LeastRecentlyUsedCacheEvictor {

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
