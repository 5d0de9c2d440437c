// Stand-in for CameraX's AspectRatio.
package androidx.camera.core;

public enum AspectRatio {
    RATIO_16_9
}
