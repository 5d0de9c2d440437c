// Stand-in for Transcoder FractionResizer (obfuscated g.p.b.l.d.d_2).
package g.p.b.l.d;

public class d_2 implements c {

    public d_2(float fraction) {
    }
}
