// Stand-in for Branch PrefHelper (obfuscated i.a.b.g0): C = setBranchKey, true when the key differs from the one held.
package i.a.b;

public class g0 {
    private String branchKey;

    public boolean C(String key) {
        boolean changed = branchKey == null || !branchKey.equals(key);
        branchKey = key;
        return changed;
    }
}
