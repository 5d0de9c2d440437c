// Stand-in for AndroidX FragmentManager; FragmentManagerImpl implements it.
package androidx.fragment.app;

import java.util.List;

public abstract class FragmentManager {

    public abstract FragmentTransaction beginTransaction();

    /** Pops the top back stack entry when pending actions next run. */
    public abstract void popBackStack();

    public abstract boolean popBackStackImmediate();

    public abstract int getBackStackEntryCount();

    public abstract Fragment findFragmentByTag(String tag);

    public abstract boolean executePendingTransactions();

    public abstract List<Fragment> getFragments();
}
