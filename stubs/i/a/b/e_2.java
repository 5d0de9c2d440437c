// Stand-in for Branch under its obfuscated name (i.a.b.e_2 extends io.branch.referral.Branch): x_2 = the singleton,
// y_2 = auto-session mode, z = lifecycle callbacks registered, c = PrefHelper, j = link cache, g_3 = request queue,
// e = context, t_2 = activity lifecycle observer.
package i.a.b;

import android.content.Context;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.Map;

public class e_2 extends Branch {
    public static e_2 x_2;
    public static boolean y_2;
    public static boolean z;

    public g0 c = new g0();
    public Map<String, String> j = new HashMap<>();
    public q0 g_3 = new q0();
    public Context e;
    public f_2 t_2;

    public e_2(Context context) {
        super(context);
    }
}
