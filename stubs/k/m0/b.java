// Stand-in for OkHttp's internal Util (obfuscated k.m0.b): d = checkDuration (to ms), E = toImmutableMap.
package k.m0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class b {

    private b() {
    }

    public static int d(String name, long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }

    public static <K, V> Map<K, V> E(Map<K, V> map) {
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
