// Stand-in for Transcoder AtMostResizer (obfuscated g.p.b.l.d.a).
package g.p.b.l.d;

public class a implements c {

    public a(int atMostSize) {
    }
}
