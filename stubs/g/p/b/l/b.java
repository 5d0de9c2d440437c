// Stand-in for Transcoder DefaultVideoStrategy (obfuscated g.p.b.l.b) and its Options (b.c); the stand-in transcoder does not resize or re-encode.
package g.p.b.l;

public class b {

    public b(c options) {
    }

    /** Options: a = resizer, b = target bit rate, c = target frame rate, d = key frame interval, e = mime type. */
    public static class c {
        public g.p.b.l.d.c a;
        public long b;
        public int c;
        public float d;
        public String e;

        public c(Object unused) {
        }
    }
}
