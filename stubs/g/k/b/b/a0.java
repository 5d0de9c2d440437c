// Stand-in for ExoPlayer 2.11 DefaultRenderersFactory (obfuscated g.k.b.b.a0); renders nothing.
package g.k.b.b;

import android.content.Context;

public class a0 {

    public a0(Context context) {
    }
}
