// Stand-in for Glide 4 DiskCacheStrategy (obfuscated g.e.a.m.u.k_2): a_4 = NONE (the stand-in caches nothing anyway).
package g.e.a.m.u;

public final class k_2 {

    public static final k_2 a_4 = new k_2();

    private k_2() {
    }
}
