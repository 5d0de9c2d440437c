// Stand-in for ExoPlayer 2.11 TrackGroupArray (obfuscated g.k.b.b.i1.c0); parameter type only.
package g.k.b.b.i1;

public final class c0 {
}
