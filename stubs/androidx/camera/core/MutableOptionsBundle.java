// Stand-in for CameraX's MutableOptionsBundle: the options a config builder collects.
package androidx.camera.core;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle {

    /** The option map (option id -> value). */
    final Map<Object, Object> mOptions = new HashMap<>();

    private MutableOptionsBundle() {
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Object option, Object value) {
        mOptions.put(option, value);
    }
}
