// Stand-in for ExoPlayer 2.11 DefaultBandwidthMeter (obfuscated g.k.b.b.m1.o): j(Context) = getSingletonInstance.
package g.k.b.b.m1;

import android.content.Context;

public class o {

    private static o instance;

    private o() {
    }

    public static synchronized o j(Context context) {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }
}
