// Stand-in for ExoPlayer 2.11 Timeline (obfuscated g.k.b.b.y0); parameter type only.
package g.k.b.b;

public class y0 {
}
