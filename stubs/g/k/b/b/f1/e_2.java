// Stand-in for ExoPlayer 2.11 DefaultExtractorsFactory (obfuscated g.k.b.b.f1.e_2); extracts nothing.
package g.k.b.b.f1;

public class e_2 {
}
