// Stand-in for CameraX's AspectRatio (obfuscated name f.e.b.g_2).
package f.e.b;

public enum g_2 {
    RATIO_16_9
}
