// Stand-in for Glide 4 com.bumptech.glide.request.RequestOptions (obfuscated g.e.a.q.e_2): u(strategy) = diskCacheStrategyOf.
package g.e.a.q;

public class e_2 extends a {

    public static e_2 u(g.e.a.m.u.k_2 strategy) {
        return new e_2();
    }
}
