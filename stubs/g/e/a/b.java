// Stand-in for Glide 4 com.bumptech.glide.Glide (obfuscated g.e.a.b): with(...) entry points; field j = the RequestManagerRetriever.
package g.e.a;

import android.app.Activity;
import android.content.Context;

public final class b {

    private static b instance;

    /** requestManagerRetriever */
    public final g.e.a.n.l j = new g.e.a.n.l();

    private b() {
    }

    /** Glide.get(context) */
    public static synchronized b b(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Glide.with(Context) */
    public static i d(Context context) {
        return new i(context);
    }

    /** Glide.with(Activity) */
    public static i e(Activity activity) {
        return b(activity).j.c(activity);
    }
}
