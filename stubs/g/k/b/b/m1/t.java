// Stand-in for ExoPlayer 2.11 DefaultLoadErrorHandlingPolicy (obfuscated g.k.b.b.m1.t).
package g.k.b.b.m1;

public class t {
}
