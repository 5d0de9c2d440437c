// Stand-in for ExoPlayer 2.11 Player$EventListener default-method bodies (obfuscated g.k.b.b.q0): all no-ops.
package g.k.b.b;

public final class q0 {

    private q0() {
    }

    public static void a(r0.a listener, boolean shuffleModeEnabled) {
    }

    public static void b(r0.a listener, boolean isLoading) {
    }

    public static void c(r0.a listener, o0 error) {
    }

    public static void d(r0.a listener, int reason) {
    }

    public static void e(r0.a listener, b0 playbackParameters) {
    }

    public static void f(r0.a listener, int repeatMode) {
    }

    public static void g(r0.a listener, int playbackState) {
    }

    public static void h(r0.a listener) {
    }

    public static void i(r0.a listener, boolean isPlaying) {
    }

    public static void j(r0.a listener, y0 timeline, int reason) {
    }

    public static void k(r0.a listener, g.k.b.b.i1.c0 trackGroups, g.k.b.b.k1.h_2 trackSelections) {
    }
}
