// Stand-in for AndroidX FragmentTransaction under its real name; the same thing as the obfuscated
// f.p.a.s it extends (replace = h, commit = d, addToBackStack = c). f.p.a.a implements commit.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

public abstract class FragmentTransaction extends f.p.a.s {

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        h(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        addOp(OP_REMOVE, 0, fragment, null);
        return this;
    }

    /** Takes the fragment's view down; it stays known to the manager and can be attached again. */
    public FragmentTransaction detach(Fragment fragment) {
        addOp(OP_DETACH, 0, fragment, null);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        addOp(OP_ATTACH, 0, fragment, null);
        return this;
    }

    /** Caps the fragment's state: CREATED, STARTED or RESUMED. */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        int max;
        switch (state) {
            case RESUMED:
                max = Fragment.RESUMED;
                break;
            case STARTED:
                max = Fragment.STARTED;
                break;
            default:
                max = Fragment.CREATED;
                break;
        }
        addMaxStateOp(fragment, max);
        return this;
    }

    public int commit() {
        return d();
    }

    /** Runs the operations at once. */
    public abstract void commitNow();
}
