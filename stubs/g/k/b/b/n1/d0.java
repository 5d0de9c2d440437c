// Stand-in for an R8 static-merge holder (obfuscated g.k.b.b.n1.d0): j = Preconditions.checkNotNull, r2 = the Ads SDK's error log.
package g.k.b.b.n1;

import android.util.Log;

public class d0 {

    public static <T> T j(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void r2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
