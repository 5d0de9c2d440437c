// Stand-in for AndroidX Core's Preconditions.
package androidx.core.util;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
