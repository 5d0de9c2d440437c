// Stand-in for Transcoder com.otaliastudios.transcoder.Transcoder (obfuscated g.p.b.c): a(outPath) = into(outPath).
package g.p.b;

public final class c {

    private c() {
    }

    public static e_2.b a(String outPath) {
        return new e_2.b(outPath);
    }
}
