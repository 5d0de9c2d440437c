// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory (reads nothing).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * Ignores every argument and reads neither cache nor upstream.
     */
    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, int flags) {
    }
}
