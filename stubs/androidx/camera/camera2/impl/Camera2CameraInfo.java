// Stand-in for CameraX's Camera2CameraInfo: a camera's sensor orientation.
package androidx.camera.camera2.impl;

import androidx.camera.core.CameraInfo;

public final class Camera2CameraInfo implements CameraInfo {

    /**
     * Fixed values here; CameraX reads these from the camera's characteristics.
     */
    private final int sensorOrientation;
    private final boolean frontFacing;

    public Camera2CameraInfo(int sensorOrientation, boolean frontFacing) {
        this.sensorOrientation = sensorOrientation;
        this.frontFacing = frontFacing;
    }

    /** getSensorRotationDegrees(relativeRotation): relativeRotation is a Surface.ROTATION_* value (0..3). */
    public int getSensorRotationDegrees(int relativeRotation) {
        int degrees = relativeRotation * 90;
        return frontFacing ? (sensorOrientation + degrees) % 360 : (sensorOrientation - degrees + 360) % 360;
    }
}
