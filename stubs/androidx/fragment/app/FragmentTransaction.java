// Stand-in for AndroidX FragmentTransaction: holds the operations; BackStackRecord commits them to its
// FragmentManagerImpl.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public abstract class FragmentTransaction {

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;
    static final int OP_SET_MAX_STATE = 10;

    /** One operation of the transaction. */
    static final class Op {
        int cmd;
        Fragment fragment;
        int containerId;
        String tag;
        ViewGroup containerView;
        int maxState;
        int oldMaxState;
        final ArrayList<Fragment> replaced = new ArrayList<>();
    }

    /** The animations (recorded; they are not played). */
    int mEnterAnim;
    int mExitAnim;
    int mPopEnterAnim;
    int mPopExitAnim;

    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, null, OP_ADD);
        return this;
    }

    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // AndroidX also checks the fragment class and throws IllegalStateException when the
        // fragment's container ID or tag would change; this stub only records the operation.
        addOp(opcmd, containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        addOp(OP_REPLACE, containerViewId, fragment, null);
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
            // DESTROYED and INITIALIZED become CREATED here; AndroidX throws
            // IllegalArgumentException for DESTROYED.
            default:
                max = Fragment.CREATED;
                break;
        }
        addMaxStateOp(fragment, max);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        // This stub does not check that the transaction may join the back stack, which AndroidX
        // does.
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return setCustomAnimations(enter, exit, 0, 0);
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.mEnterAnim = enter;
        this.mExitAnim = exit;
        this.mPopEnterAnim = popEnter;
        this.mPopExitAnim = popExit;
        return this;
    }

    /** Runs the operations when the main looper next runs pending actions. */
    public abstract int commit();

    /** Runs the operations at once. */
    public abstract void commitNow();

    void addOp(int cmd, int containerId, Fragment fragment, String tag) {
        addOp(cmd, containerId, fragment, tag, null);
    }

    void addOp(int cmd, int containerId, Fragment fragment, String tag, ViewGroup containerView) {
        Op op = new Op();
        op.cmd = cmd;
        op.fragment = fragment;
        op.containerId = containerId;
        op.tag = tag;
        op.containerView = containerView;
        ops.add(op);
    }

    void addMaxStateOp(Fragment fragment, int maxState) {
        Op op = new Op();
        op.cmd = OP_SET_MAX_STATE;
        op.fragment = fragment;
        op.maxState = maxState;
        ops.add(op);
    }
}
