// Stand-in for CameraX's ImageOutputConfig.
package androidx.camera.core;

public interface ImageOutputConfig {

    String OPTION_TARGET_ASPECT_RATIO = "camerax.core.imageOutput.targetAspectRatio";
    /** OPTION_TARGET_ROTATION (a Surface.ROTATION_* value) */
    String OPTION_TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";

    /** getTargetRotation(valueIfMissing) */
    int getTargetRotation(int valueIfMissing);
}
