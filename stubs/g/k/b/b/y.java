// Stand-in for ExoPlayer 2.11 DefaultLoadControl (obfuscated g.k.b.b.y).
package g.k.b.b;

public class y {
}
