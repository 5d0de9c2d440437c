// Stand-in for AndroidX ViewModelStore: the view models of one activity or fragment.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {

    private final Map<String, f.s.u> models = new HashMap<>();

    public f.s.u get(String key) {
        return models.get(key);
    }

    public void put(String key, f.s.u model) {
        f.s.u old = models.put(key, model);
        if (old != null && old != model) {
            old.clear();
        }
    }

    public void clear() {
        for (f.s.u model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
