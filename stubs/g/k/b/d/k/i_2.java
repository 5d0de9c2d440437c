// Stand-in for Play services Task under its obfuscated name (b = addOnCompleteListener(Executor, listener), k = isSuccessful,
// g = getException, h = getResult); com.google.android.gms.tasks.Task implements it.
package g.k.b.d.k;

import java.util.concurrent.Executor;

public abstract class i_2<T> {

    public abstract i_2<T> b(Executor executor, d_2<T> listener);

    public abstract boolean k();

    public abstract Exception g();

    public abstract T h();
}
