// Stand-in for AndroidX ViewCompat (obfuscated name f.k.m.o; U = requestApplyInsets).
package f.k.m;

import android.view.View;

public class o {

    public static void U(View view) {
        view.requestApplyInsets();
    }
}
