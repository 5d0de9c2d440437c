// Stand-in for ExoPlayer 2.11 SimpleCache: a cache directory; getCacheSpace = bytes of the files under it.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

public class SimpleCache implements Cache {

    private final File dir;

    public SimpleCache(File dir, LeastRecentlyUsedCacheEvictor evictor, ExoDatabaseProvider databaseProvider) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** The number of bytes held by the files under the cache directory. */
    public long getCacheSpace() {
        return size(dir);
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
