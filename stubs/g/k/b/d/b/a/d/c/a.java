// Stand-in for Play services GoogleSignInOptionsExtensionParcelable (obfuscated g.k.b.d.b.a.d.c.a): an extension keyed by its type.
package g.k.b.d.b.a.d.c;

public class a {
    private final int type;

    public a(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
