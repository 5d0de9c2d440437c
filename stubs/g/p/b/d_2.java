// Stand-in for Transcoder TranscoderListener (obfuscated g.p.b.d_2): d = progress, c = completed, a = failed, b = canceled.
package g.p.b;

public interface d_2 {

    void d(double progress);

    void c(int successCode);

    void a(Throwable exception);

    void b();
}
