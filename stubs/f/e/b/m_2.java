// Stand-in for CameraX's BaseCamera / CameraInternal (obfuscated name f.e.b.m_2): one camera of the device; it
// only keeps which use cases are online and active on it.
package f.e.b;

import java.util.LinkedHashSet;
import java.util.Set;

public final class m_2 {

    final String id;
    final f.e.a.c.g_2 info;
    final Set<i2> online = new LinkedHashSet<>();
    final Set<i2> active = new LinkedHashSet<>();
    private final u control = new u();

    m_2(String id, e0.c lensFacing) {
        this.id = id;
        // Usual phone sensors: the back one is mounted at 90 degrees, the front one at 270.
        this.info = new f.e.a.c.g_2(lensFacing == e0.c.FRONT ? 270 : 90, lensFacing == e0.c.FRONT);
    }

    /** getCameraControlInternal */
    public u k() {
        return control;
    }
}
