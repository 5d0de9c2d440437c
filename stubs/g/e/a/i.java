// Stand-in for Glide 4 com.bumptech.glide.RequestManager (obfuscated; named g.e.a.i here): i() = asBitmap, j() = asDrawable.
package g.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class i {

    private final Context context;

    public i(Context context) {
        this.context = context;
    }

    public h_2<Bitmap> i() {
        return new h_2<>(context, Bitmap.class);
    }

    public h_2<Drawable> j() {
        return new h_2<>(context, Drawable.class);
    }
}
