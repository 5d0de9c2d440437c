// Stand-in for an R8 static-merge holder under an AndroidX name (f.z.t): n(boolean) = ExoPlayer Assertions.checkState.
package f.z;

public final class t {

    private t() {
    }

    public static void n(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
