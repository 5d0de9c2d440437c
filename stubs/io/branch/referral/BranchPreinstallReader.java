// Stand-in for Branch's preinstall-data Runnable (from BranchPreinstall): there are no preinstall campaigns to read, so it does nothing.
package io.branch.referral;

import android.content.Context;

public class BranchPreinstallReader implements Runnable {

    public BranchPreinstallReader(String path, Branch branch, Context context) {
    }

    @Override
    public void run() {
    }
}
