// Stand-in for CameraX's MutableOptionsBundle (obfuscated name f.e.b.q1): the options a config builder collects.
package f.e.b;

import java.util.HashMap;
import java.util.Map;

public final class q1 {

    /** the option map (option id -> value) */
    public final Map<Object, Object> s = new HashMap<>();

    private q1() {
    }

    /** create() */
    public static q1 c() {
        return new q1();
    }
}
