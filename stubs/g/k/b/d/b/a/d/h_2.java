// Stand-in for the sign-in client's synthetic switch map (obfuscated g.k.b.d.b.a.d.h_2): mode 1 -> plain intent (2), 2 -> fallback (1), 3 -> no implementation.
package g.k.b.d.b.a.d;

public class h_2 {
    public static int[] a_4 = {2, 1, 3};
}
