// Stand-in for CameraX's CameraControlInternal: the device has no torch to light.
package androidx.camera.core;

public final class CameraControlInternal {
}
