// Stand-in for CameraX's CameraInfo (obfuscated name f.e.b.b0); the device's cameras give f.e.a.c.g_2.
package f.e.b;

public interface b0 {
}
