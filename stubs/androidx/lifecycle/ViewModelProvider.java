// Stand-in for AndroidX ViewModelProvider under its real name; the same provider as f.s.v.
package androidx.lifecycle;

public class ViewModelProvider extends f.s.v {

    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, f.s.v.b factory) {
        super(owner, factory);
    }

    public <T extends f.s.u> T get(Class<T> modelClass) {
        return a(modelClass);
    }
}
