// Stand-in for ExoPlayer 2.11 LeastRecentlyUsedCacheEvictor (obfuscated g.k.b.b.m1.f0.t): holds its byte limit (nothing is cached, so nothing is evicted).
package g.k.b.b.m1.f0;

public class t {

    private final long maxBytes;

    public t(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
