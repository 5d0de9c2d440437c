// Stand-in for Glide 4 BaseRequestOptions (obfuscated; named g.e.a.q.a here): c() = centerCrop, k = placeholder, g = error(resId), l = priority.
package g.e.a.q;

import android.graphics.drawable.Drawable;

public abstract class a {

    Drawable placeholder;
    int errorId;
    boolean centerCrop;
    g.e.a.e_2 priority;
    g.e.a.m.u.k_2 diskCacheStrategy;

    public a c() {
        centerCrop = true;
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
        priority = value;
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
