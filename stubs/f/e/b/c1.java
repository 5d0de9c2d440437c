// Stand-in for CameraX's ImageOutputConfig (obfuscated name f.e.b.c1).
package f.e.b;

public interface c1 {

    /** OPTION_TARGET_ASPECT_RATIO */
    String d = "camerax.core.imageOutput.targetAspectRatio";
    /** OPTION_TARGET_ROTATION (a Surface.ROTATION_* value) */
    String e = "camerax.core.imageOutput.targetRotation";

    /** getTargetRotation(valueIfMissing) */
    int s(int valueIfMissing);
}
