// Stand-in for Branch BranchUtil: checkTestMode reads the manifest meta-data "io.branch.sdk.TestMode";
// isTestModeEnabled_ is the test-mode flag.
package io.branch.referral;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class BranchUtil {
    public static boolean isTestModeEnabled_;

    public static boolean checkTestMode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("io.branch.sdk.TestMode", false);
        } catch (Exception e) {
            return false;
        }
    }
}
