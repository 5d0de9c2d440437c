// Stand-in for Branch PrefHelper: setBranchKey is true when the key differs from the one held.
package io.branch.referral;

public class PrefHelper {
    private String branchKey;

    public boolean setBranchKey(String key) {
        boolean changed = branchKey == null || !branchKey.equals(key);
        branchKey = key;
        return changed;
    }
}
