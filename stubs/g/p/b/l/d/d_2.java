// Stand-in for Transcoder FractionResizer (obfuscated g.p.b.l.d.d_2).
package g.p.b.l.d;

public class d_2 implements c {

    private final float fraction;

    public d_2(float fraction) {
        this.fraction = fraction;
    }
}
