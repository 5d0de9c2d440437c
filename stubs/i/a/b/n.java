// Stand-in for Branch BranchUtil (obfuscated i.a.b.n): method a(Context) = checkTestMode (manifest meta-data
// "io.branch.sdk.TestMode"), field a = the test-mode flag.
package i.a.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class n {
    public static boolean a;

    public static boolean a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("io.branch.sdk.TestMode", false);
        } catch (Exception e) {
            return false;
        }
    }
}
