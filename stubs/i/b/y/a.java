// Stand-in for RxJava 2's CompositeDisposable (obfuscated i.b.y.a; the served class is final): c = add, d = dispose,
// fields b_3 and disposed = the disposed flag.
package i.b.y;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a implements Disposable {

    public boolean b_3;
    public boolean disposed;

    private final CompositeDisposable set = new CompositeDisposable();

    public boolean c(Disposable disposable) {
        return add(disposable);
    }

    public boolean add(Disposable disposable) {
        if (disposed) {
            disposable.dispose();
            return false;
        }
        return set.add(disposable);
    }

    /** Disposes and drops everything held; later adds still work. */
    public void clear() {
        set.clear();
    }

    public void d() {
        dispose();
    }

    @Override
    public void dispose() {
        b_3 = true;
        disposed = true;
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
