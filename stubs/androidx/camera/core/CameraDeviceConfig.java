// Stand-in for CameraX's CameraDeviceConfig.
package androidx.camera.core;

public interface CameraDeviceConfig {

    /** A CameraX.LensFacing. */
    String OPTION_LENS_FACING = "camerax.core.camera.lensFacing";

    /** getLensFacing(), BACK when not set */
    CameraX.LensFacing lensFacing();
}
