// Stand-in for Glide 4 RequestManagerRetriever (obfuscated; named g.e.a.n.l here): c(Activity) = get(activity).
package g.e.a.n;

import android.app.Activity;

import g.e.a.i;

public final class l {

    public i c(Activity activity) {
        return new i(activity);
    }
}
