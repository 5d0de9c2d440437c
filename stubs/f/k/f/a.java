// Stand-in for AndroidX ContextCompat (obfuscated name f.k.f.a; a = checkSelfPermission, b = getColor).
package f.k.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
