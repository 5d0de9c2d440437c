// Stand-in for CameraX's BaseCamera / CameraInternal: one camera of the device; it
// only keeps its info and control (it shows and records nothing itself).
package androidx.camera.core;

import androidx.camera.camera2.impl.Camera2CameraInfo;

public final class BaseCamera {

    final Camera2CameraInfo info;
    private final CameraControlInternal control = new CameraControlInternal();

    BaseCamera(CameraX.LensFacing lensFacing) {
        // Usual phone sensors: the back one is mounted at 90 degrees, the front one at 270.
        this.info = new Camera2CameraInfo(lensFacing == CameraX.LensFacing.FRONT ? 270 : 90, lensFacing == CameraX.LensFacing.FRONT);
    }

    public CameraControlInternal getCameraControlInternal() {
        return control;
    }
}
