// Stand-in for CameraX's CameraX singleton (obfuscated name f.e.b.e0) of the old alpha API. A plain device: it
// keeps one use-case group per lifecycle owner and two cameras ("0" back, "1" front); the preview shows nothing
// but an empty SurfaceTexture (t1) and video capture writes the file it is given (t2, r2, s2).
package f.e.b;

import android.util.Size;

import androidx.camera.core.UseCaseGroupLifecycleController;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class e0 {

    /** INSTANCE */
    public static e0 h = new e0();

    /** mUseCaseGroupRepository */
    public final UseCaseGroups c_3 = new UseCaseGroups();
    /** mCameraRepository */
    public final Cameras a_4 = new Cameras();
    private final SurfaceManager surfaceManager = new SurfaceManager();

    /** LensFacing */
    public enum c {
        FRONT, BACK
    }

    /** unbindAll(): every bound use case leaves its group and its cameras. */
    public static void h() {
        for (UseCaseGroupLifecycleController controller : h.c_3.b()) {
            p2 group = controller.b;
            for (i2 useCase : group.c()) {
                synchronized (group.b) {
                    group.c.remove(useCase);
                }
                useCase.clear();
            }
        }
    }

    /** getOrCreateUseCaseGroup(lifecycleOwner) */
    public UseCaseGroupLifecycleController f(LifecycleOwner owner) {
        return c_3.a(owner);
    }

    /** getCameraWithCameraDeviceConfig: the id of the camera with the config's lens facing. */
    public static String c(v config) throws c0 {
        return config.lensFacing() == c.FRONT ? "1" : "0";
    }

    /** getSurfaceManager */
    public static SurfaceManager g() {
        return h.surfaceManager;
    }

    /** getCameraInfo(cameraId) */
    public static b0 b(String cameraId) throws c0 {
        m_2 camera = h.a_4.cameras.get(cameraId);
        if (camera == null) {
            throw new c0("No camera with id " + cameraId);
        }
        return camera.info;
    }

    /** UseCaseGroupRepository: one group controller per lifecycle owner, dropped when the owner is destroyed. */
    public static final class UseCaseGroups {
        private final Map<LifecycleOwner, UseCaseGroupLifecycleController> controllers = new LinkedHashMap<>();

        synchronized UseCaseGroupLifecycleController a(LifecycleOwner owner) {
            UseCaseGroupLifecycleController controller = controllers.get(owner);
            if (controller == null) {
                controller = new UseCaseGroupLifecycleController(registryOf(owner), new p2(), () -> remove(owner));
                controllers.put(owner, controller);
            }
            return controller;
        }

        /** getUseCaseGroups */
        public synchronized Collection<UseCaseGroupLifecycleController> b() {
            return new ArrayList<>(controllers.values());
        }

        private synchronized void remove(LifecycleOwner owner) {
            controllers.remove(owner);
        }

        private static LifecycleRegistry registryOf(LifecycleOwner owner) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                return (LifecycleRegistry) lifecycle;
            }
            // Another Lifecycle is followed by a registry that copies its states.
            LifecycleRegistry registry = new LifecycleRegistry(owner);
            lifecycle.addObserver((source, state) -> registry.setCurrentState(state));
            return registry;
        }
    }

    /** CameraRepository: the device's two cameras. */
    public static final class Cameras {
        private final Map<String, m_2> cameras = new HashMap<>();

        Cameras() {
            cameras.put("0", new m_2(c.BACK));
            cameras.put("1", new m_2(c.FRONT));
        }

        /** getCamera(cameraId) */
        public m_2 a(String cameraId) {
            m_2 camera = cameras.get(cameraId);
            if (camera == null) {
                throw new IllegalArgumentException("Invalid camera: " + cameraId);
            }
            return camera;
        }
    }

    /** CameraDeviceSurfaceManager: suggests one 16:9 size (1280x720) for every new use case. */
    public static final class SurfaceManager {

        /** getSuggestedResolutions(cameraId, existingUseCases, newUseCases) */
        public Map<i2, Size> e(String cameraId, List<i2> existingUseCases, List<i2> newUseCases) {
            Map<i2, Size> sizes = new HashMap<>();
            for (i2 useCase : newUseCases) {
                sizes.put(useCase, new Size(1280, 720));
            }
            return sizes;
        }
    }
}
