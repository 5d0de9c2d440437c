// Stand-in for Play services OnCompleteListener under its obfuscated name (a = onComplete).
package g.k.b.d.k;

public interface d_2<T> {
    void a(i_2<T> task);
}
