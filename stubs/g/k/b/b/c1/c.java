// Stand-in for ExoPlayer 2.11 ExoDatabaseProvider (obfuscated g.k.b.b.c1.c); keeps no database.
package g.k.b.b.c1;

import android.content.Context;

public class c {

    public c(Context context) {
    }
}
