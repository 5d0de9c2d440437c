// Stand-in for Play services GoogleSignInOptionsExtensionParcelable (obfuscated g.k.b.d.b.a.d.c.a): an extension keyed by its type.
package g.k.b.d.b.a.d.c;

/** The element type of the options' extension list; the app makes no extension. */
public class a {
}
