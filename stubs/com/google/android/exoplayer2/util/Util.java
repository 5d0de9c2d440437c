// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.util.Util (the same class as g.k.b.b.n1.e0): getUserAgent.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return g.k.b.b.n1.e0.F(context, applicationName);
    }
}
