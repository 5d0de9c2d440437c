// Stand-in for CameraX's Camera2CameraInfo (obfuscated name f.e.a.c.g_2): a camera's sensor orientation.
package f.e.a.c;

public final class g_2 implements f.e.b.b0 {

    private final int sensorOrientation;
    private final boolean frontFacing;

    public g_2(int sensorOrientation, boolean frontFacing) {
        this.sensorOrientation = sensorOrientation;
        this.frontFacing = frontFacing;
    }

    /** getSensorRotationDegrees(relativeRotation): relativeRotation is a Surface.ROTATION_* value (0..3). */
    public int b(int relativeRotation) {
        int degrees = relativeRotation * 90;
        return frontFacing ? (sensorOrientation + degrees) % 360 : (sensorOrientation - degrees + 360) % 360;
    }
}
