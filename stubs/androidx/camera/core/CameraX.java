// Stand-in for CameraX's CameraX singleton of the old alpha API. A plain device: it
// keeps one use-case group per lifecycle owner and two cameras ("0" back, "1" front); the preview shows nothing
// but an empty SurfaceTexture (Preview) and video capture writes the file it is given (VideoCapture).
package androidx.camera.core;

import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CameraX {

    public static CameraX INSTANCE = new CameraX();

    public final CameraX.UseCaseGroupRepository mUseCaseGroupRepository = new CameraX.UseCaseGroupRepository();
    public final CameraX.CameraRepository mCameraRepository = new CameraX.CameraRepository();
    private final CameraX.CameraDeviceSurfaceManager surfaceManager = new CameraX.CameraDeviceSurfaceManager();

    public enum LensFacing {
        FRONT, BACK
    }

    /** unbindAll(): every bound use case leaves its group and its cameras. */
    public static void unbindAll() {
        for (UseCaseGroupLifecycleController controller : INSTANCE.mUseCaseGroupRepository.getUseCaseGroups()) {
            UseCaseGroup group = controller.mUseCaseGroup;
            for (UseCase useCase : group.getUseCases()) {
                synchronized (group.mUseCasesLock) {
                    group.mUseCases.remove(useCase);
                }
                useCase.clear();
            }
        }
    }

    /** getOrCreateUseCaseGroup(lifecycleOwner) */
    public UseCaseGroupLifecycleController getOrCreateUseCaseGroup(LifecycleOwner owner) {
        return mUseCaseGroupRepository.getOrCreateUseCaseGroup(owner);
    }

    /** getCameraWithCameraDeviceConfig: the id of the camera with the config's lens facing. */
    public static String getCameraWithCameraDeviceConfig(CameraDeviceConfig config) throws CameraInfoUnavailableException {
        return config.lensFacing() == CameraX.LensFacing.FRONT ? "1" : "0";
    }

    public static CameraX.CameraDeviceSurfaceManager getSurfaceManager() {
        return INSTANCE.surfaceManager;
    }

    /** getCameraInfo(cameraId) */
    public static CameraInfo getCameraInfo(String cameraId) throws CameraInfoUnavailableException {
        BaseCamera camera = INSTANCE.mCameraRepository.cameras.get(cameraId);
        if (camera == null) {
            throw new CameraInfoUnavailableException("No camera with id " + cameraId);
        }
        return camera.info;
    }

    /** UseCaseGroupRepository: one group controller per lifecycle owner, dropped when the owner is destroyed. */
    public static final class UseCaseGroupRepository {
        private final Map<LifecycleOwner, UseCaseGroupLifecycleController> controllers = new LinkedHashMap<>();

        synchronized UseCaseGroupLifecycleController getOrCreateUseCaseGroup(LifecycleOwner owner) {
            UseCaseGroupLifecycleController controller = controllers.get(owner);
            if (controller == null) {
                controller = new UseCaseGroupLifecycleController(registryOf(owner), new UseCaseGroup(), () -> remove(owner));
                controllers.put(owner, controller);
            }
            return controller;
        }

        public synchronized Collection<UseCaseGroupLifecycleController> getUseCaseGroups() {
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
    public static final class CameraRepository {
        private final Map<String, BaseCamera> cameras = new HashMap<>();

        CameraRepository() {
            cameras.put("0", new BaseCamera(CameraX.LensFacing.BACK));
            cameras.put("1", new BaseCamera(CameraX.LensFacing.FRONT));
        }

        /** getCamera(cameraId) */
        public BaseCamera getCamera(String cameraId) {
            BaseCamera camera = cameras.get(cameraId);
            if (camera == null) {
                throw new IllegalArgumentException("Invalid camera: " + cameraId);
            }
            return camera;
        }
    }

    /** CameraDeviceSurfaceManager: suggests one 16:9 size (1280x720) for every new use case. */
    public static final class CameraDeviceSurfaceManager {

        /** getSuggestedResolutions(cameraId, existingUseCases, newUseCases) */
        public Map<UseCase, Size> getSuggestedResolutions(String cameraId, List<UseCase> existingUseCases, List<UseCase> newUseCases) {
            Map<UseCase, Size> sizes = new HashMap<>();
            for (UseCase useCase : newUseCases) {
                sizes.put(useCase, new Size(1280, 720));
            }
            return sizes;
        }
    }
}
