// Stand-in for ExoPlayer 2.11 Util (obfuscated g.k.b.b.n1.e0): F = getUserAgent.
package g.k.b.b.n1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class e0 {

    private e0() {
    }

    /** "appName/versionName (Linux;Android release) ExoPlayerLib". */
    public static String F(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        if (versionName == null) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
