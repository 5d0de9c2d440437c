// Stand-in for CameraX's CameraInfo; the device's cameras give Camera2CameraInfo.
package androidx.camera.core;

public interface CameraInfo {
}
