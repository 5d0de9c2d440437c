// Stand-in for Glide 4 com.bumptech.glide.request.target.CustomTarget (obfuscated g.e.a.q.h.c): b = onResourceReady, c = onLoadFailed, f = onLoadCleared.
package g.e.a.q.h;

import android.graphics.drawable.Drawable;

public abstract class c<T> {

    public abstract void b(T resource, g.e.a.q.i.b<? super T> transition);

    public void c(Drawable errorDrawable) {
    }

    public abstract void f(Drawable placeholder);
}
