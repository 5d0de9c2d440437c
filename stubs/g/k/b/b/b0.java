// Stand-in for ExoPlayer 2.11 PlaybackParameters (obfuscated g.k.b.b.b0); parameter type only.
package g.k.b.b;

public final class b0 {
}
