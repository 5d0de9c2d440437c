// Stand-in for CameraX's UseCase: config, the cameras it is attached to and the size
// it got for each of them (the cameras need not hear when it becomes active or inactive).
package androidx.camera.core;

import android.util.Size;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class UseCase {

    public UseCaseConfig mUseCaseConfig;
    public final Map<String, Size> mAttachedSurfaceResolutionMap = new HashMap<>();
    /** mStateChangeListeners: the cameras this use case is attached to */
    public final Set<BaseCamera> mStateChangeListeners = new HashSet<>();
    public final Map<String, CameraControlInternal> mAttachedCameraControlMap = new HashMap<>();

    protected UseCase(UseCaseConfig config) {
        this.mUseCaseConfig = config;
    }

    /** UseCase.EventListener */
    public interface EventListener {
        /** onBind(cameraId) */
        void onBind(String cameraId);
    }

    /** getCameraIdUnchecked(config) */
    public static String getCameraIdUnchecked(UseCaseConfig config) {
        try {
            return CameraX.getCameraWithCameraDeviceConfig(config);
        } catch (CameraInfoUnavailableException e) {
            throw new IllegalArgumentException("Unable to get camera id for the camera device config.", e);
        }
    }

    public Set<String> getAttachedCameraIds() {
        return new HashSet<>(mAttachedSurfaceResolutionMap.keySet());
    }

    /** getAttachedSurfaceResolution(cameraId) */
    public Size getAttachedSurfaceResolution(String cameraId) {
        return mAttachedSurfaceResolutionMap.get(cameraId);
    }

    /** onSuggestedResolutionUpdated: returns the sizes to keep. */
    public Map<String, Size> onSuggestedResolutionUpdated(Map<String, Size> suggestedResolutionMap) {
        return suggestedResolutionMap;
    }

    /** onCameraControlReady(cameraId) */
    public void onCameraControlReady(String cameraId) {
    }

    public void notifyActive() {
    }

    public void notifyInactive() {
    }

    public void notifyReset() {
    }

    public void notifyState() {
    }

    /** clear(): called on unbind; the use case leaves its cameras. */
    void clear() {
        mStateChangeListeners.clear();
        mAttachedCameraControlMap.clear();
        mAttachedSurfaceResolutionMap.clear();
    }
}
