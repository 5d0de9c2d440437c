// Stand-in for ExoPlayer 2.11 TrackSelectionArray (obfuscated g.k.b.b.k1.h_2); parameter type only.
package g.k.b.b.k1;

public final class h_2 {
}
