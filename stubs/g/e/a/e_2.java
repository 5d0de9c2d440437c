// Stand-in for Glide 4 com.bumptech.glide.Priority (obfuscated g.e.a.e_2).
package g.e.a;

public enum e_2 {
    HIGH
}
