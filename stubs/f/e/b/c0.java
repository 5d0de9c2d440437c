// Stand-in for CameraX's CameraInfoUnavailableException (obfuscated name f.e.b.c0).
package f.e.b;

public class c0 extends Exception {

    public c0(String message) {
        super(message);
    }
}
