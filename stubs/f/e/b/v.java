// Stand-in for CameraX's CameraDeviceConfig (obfuscated name f.e.b.v).
package f.e.b;

public interface v {

    /** OPTION_LENS_FACING (an e0.c) */
    String a = "camerax.core.camera.lensFacing";

    /** getLensFacing(), BACK when not set */
    e0.c lensFacing();
}
