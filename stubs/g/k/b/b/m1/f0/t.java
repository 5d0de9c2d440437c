// Stand-in for ExoPlayer 2.11 LeastRecentlyUsedCacheEvictor (obfuscated g.k.b.b.m1.f0.t): nothing is cached, so nothing is evicted.
package g.k.b.b.m1.f0;

public class t {

    public t(long maxBytes) {
    }
}
