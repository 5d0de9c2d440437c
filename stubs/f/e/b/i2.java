// Stand-in for CameraX's UseCase (obfuscated name f.e.b.i2): config, the cameras it is attached to and the size
// it got for each of them (the cameras need not hear when it becomes active or inactive).
package f.e.b;

import android.util.Size;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class i2 {

    /** mUseCaseConfig */
    public UseCaseConfig f_4;
    /** mAttachedSurfaceResolutionMap */
    public final Map<String, Size> d = new HashMap<>();
    /** mStateChangeListeners: the cameras this use case is attached to */
    public final Set<m_2> a_4 = new HashSet<>();
    /** mAttachedCameraControlMap */
    public final Map<String, u> b_3 = new HashMap<>();

    protected i2(UseCaseConfig config) {
        this.f_4 = config;
    }

    /** UseCase.EventListener */
    public interface a {
        /** onBind(cameraId) */
        void b(String cameraId);
    }

    /** getCameraIdUnchecked(config) */
    public static String d(UseCaseConfig config) {
        try {
            return e0.c(config);
        } catch (c0 e) {
            throw new IllegalArgumentException("Unable to get camera id for the camera device config.", e);
        }
    }

    /** getAttachedCameraIds */
    public Set<String> b() {
        return new HashSet<>(d.keySet());
    }

    /** getAttachedSurfaceResolution(cameraId) */
    public Size c(String cameraId) {
        return d.get(cameraId);
    }

    /** onSuggestedResolutionUpdated: returns the sizes to keep. */
    public Map<String, Size> m(Map<String, Size> suggestedResolutionMap) {
        return suggestedResolutionMap;
    }

    /** onCameraControlReady(cameraId) */
    public void l(String cameraId) {
    }

    /** notifyActive */
    public void h() {
    }

    /** notifyInactive */
    public void i() {
    }

    /** notifyReset */
    public void j() {
    }

    /** notifyState */
    public void k() {
    }

    /** clear(): called on unbind; the use case leaves its cameras. */
    void clear() {
        a_4.clear();
        b_3.clear();
        d.clear();
    }
}
