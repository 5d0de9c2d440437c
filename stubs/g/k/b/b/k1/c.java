// Stand-in for ExoPlayer 2.11 DefaultTrackSelector (obfuscated g.k.b.b.k1.c).
package g.k.b.b.k1;

import android.content.Context;

public class c {

    public c(Context context) {
    }
}
