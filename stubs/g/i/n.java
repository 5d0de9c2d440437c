// Stand-in for Facebook FacebookSdk (obfuscated g.i.n): q = sdkInitialize; the stand-in login needs no set-up, so it does nothing.
package g.i;

import android.content.Context;

public class n {

    public static void q(Context context) {
    }
}
