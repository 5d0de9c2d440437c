// Stand-in for CameraX's BaseCamera / CameraInternal (obfuscated name f.e.b.m_2): one camera of the device; it
// only keeps its info and control (it shows and records nothing itself).
package f.e.b;

public final class m_2 {

    final f.e.a.c.g_2 info;
    private final u control = new u();

    m_2(e0.c lensFacing) {
        // Usual phone sensors: the back one is mounted at 90 degrees, the front one at 270.
        this.info = new f.e.a.c.g_2(lensFacing == e0.c.FRONT ? 270 : 90, lensFacing == e0.c.FRONT);
    }

    /** getCameraControlInternal */
    public u k() {
        return control;
    }
}
