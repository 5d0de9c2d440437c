// Stand-in for ExoPlayer 2.11 ExoPlaybackException (obfuscated g.k.b.b.o0); the stand-in player never fails.
package g.k.b.b;

public final class o0 extends Exception {
}
