// Stand-in for ExoPlayer 2.11 Clock (obfuscated g.k.b.b.n1.f_2): a = Clock.DEFAULT.
package g.k.b.b.n1;

public class f_2 {

    public static final f_2 a = new f_2();

    private f_2() {
    }
}
