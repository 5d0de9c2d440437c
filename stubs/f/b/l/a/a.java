// Stand-in for AndroidX AppCompatResources (obfuscated name f.b.l.a.a; b = getDrawable).
package f.b.l.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class a {

    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
