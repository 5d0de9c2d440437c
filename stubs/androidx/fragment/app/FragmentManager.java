// Stand-in for AndroidX FragmentManager under its real name; same object as the obfuscated f.p.a.j_2,
// implemented by f.p.a.k_2.
package androidx.fragment.app;

import java.util.List;

public abstract class FragmentManager extends f.p.a.j_2 {

    public abstract FragmentTransaction beginTransaction();

    public abstract boolean popBackStackImmediate();

    public abstract Fragment findFragmentByTag(String tag);

    public abstract boolean executePendingTransactions();

    public abstract List<Fragment> getFragments();
}
