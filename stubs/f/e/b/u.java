// Stand-in for CameraX's CameraControlInternal (obfuscated name f.e.b.u): the device has no torch to light.
package f.e.b;

public final class u {
}
