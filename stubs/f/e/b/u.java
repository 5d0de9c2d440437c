// Stand-in for CameraX's CameraControlInternal (obfuscated name f.e.b.u): holds the torch state.
package f.e.b;

public final class u {

    boolean torch;

    /** enableTorch */
    void a(boolean torch) {
        this.torch = torch;
    }
}
