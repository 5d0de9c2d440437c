// Stand-in for ExoPlayer 2.11 SimpleCache (obfuscated g.k.b.b.m1.f0.v): a cache directory; f() = getCacheSpace = bytes of the files under it.
package g.k.b.b.m1.f0;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;

public class v implements Cache {

    private final File dir;

    public v(File dir, t evictor, g.k.b.b.c1.c databaseProvider) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** The number of bytes held by the files under the cache directory. */
    public long f() {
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
