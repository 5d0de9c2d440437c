// Stand-in for AndroidX ViewModelProvider (obfuscated name f.s.v; a = get, nested b = Factory).
package f.s;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class v {

    /** ViewModelProvider.Factory */
    public interface b {
        <T extends u> T a(Class<T> modelClass);
    }

    /** The default factory: the view model's no-argument constructor. */
    public static final b NEW_INSTANCE = new b() {
        @Override
        public <T extends u> T a(Class<T> modelClass) {
            try {
                java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    };

    private final ViewModelStore store;
    private final b factory;

    public v(ViewModelStoreOwner owner) {
        this(owner, NEW_INSTANCE);
    }

    public v(ViewModelStoreOwner owner, b factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends u> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        u model = store.get(key);
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        T created = factory.a(modelClass);
        store.put(key, created);
        return created;
    }
}
