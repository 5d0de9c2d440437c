// Stand-in for an R8-merged static string helper (obfuscated name g.b.c.a.a).
package g.b.c.a;

public class a {

    /** String concatenation a + b (a null part reads "null", as in Java's + operator). */
    public static String o(String a, String b) {
        return a + b;
    }
}
