// Stand-in for Glide 4 BaseRequestOptions (obfuscated; named g.e.a.q.a here): c() = centerCrop, k = placeholder, g = error(resId), l = priority.
// Only the placeholder and the error drawable change what the stand-in loader shows.
package g.e.a.q;

import android.graphics.drawable.Drawable;

public abstract class a {

    private Drawable placeholder;
    private int errorId;

    public a c() {
        return this;
    }

    public a k(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public a g(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public a l(g.e.a.e_2 value) {
        return this;
    }

    /** The placeholder drawable, or null. */
    public Drawable placeholder() {
        return placeholder;
    }

    /** The error drawable resource id, or 0. */
    public int errorId() {
        return errorId;
    }
}
