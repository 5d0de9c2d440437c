// Stand-in for AndroidX FragmentTransaction (obfuscated name f.p.a.s; h = replace, d = commit,
// c = addToBackStack, i = setCustomAnimations, f = doAddOp, fields b_3/c/d/e = animations).
// Holds the operations; f.p.a.a (BackStackRecord) commits them to its f.p.a.k_2.
package f.p.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class s {

    protected static final int OP_ADD = 1;
    protected static final int OP_REPLACE = 2;
    protected static final int OP_REMOVE = 3;
    protected static final int OP_DETACH = 6;
    protected static final int OP_ATTACH = 7;
    protected static final int OP_SET_MAX_STATE = 10;

    /** One operation of the transaction. */
    protected static final class Op {
        int cmd;
        Fragment fragment;
        int containerId;
        String tag;
        ViewGroup containerView;
        int maxState;
        int oldMaxState;
        final ArrayList<Fragment> replaced = new ArrayList<>();
    }

    /** mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim (recorded; animations are not played). */
    public int b_3;
    public int c;
    public int d;
    public int e;

    protected final ArrayList<Op> ops = new ArrayList<>();
    protected boolean addToBackStack;
    protected String name;

    /** doAddOp(containerId, fragment, tag, opcmd): opcmd 1 = add, 2 = replace. */
    public void f(int containerId, Fragment fragment, String tag, int opcmd) {
        addOp(opcmd, containerId, fragment, tag);
    }

    /** replace(containerId, fragment) */
    public s h(int containerId, Fragment fragment) {
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        addOp(OP_REPLACE, containerId, fragment, null);
        return this;
    }

    /** addToBackStack(name) */
    public s c(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    /** setCustomAnimations(enter, exit, popEnter, popExit) */
    public s i(int enter, int exit, int popEnter, int popExit) {
        this.b_3 = enter;
        this.c = exit;
        this.d = popEnter;
        this.e = popExit;
        return this;
    }

    /** commit(): runs the operations when the main looper next runs pending actions. */
    public abstract int d();

    protected void addOp(int cmd, int containerId, Fragment fragment, String tag) {
        addOp(cmd, containerId, fragment, tag, null);
    }

    protected void addOp(int cmd, int containerId, Fragment fragment, String tag, ViewGroup containerView) {
        Op op = new Op();
        op.cmd = cmd;
        op.fragment = fragment;
        op.containerId = containerId;
        op.tag = tag;
        op.containerView = containerView;
        ops.add(op);
    }

    protected void addMaxStateOp(Fragment fragment, int maxState) {
        Op op = new Op();
        op.cmd = OP_SET_MAX_STATE;
        op.fragment = fragment;
        op.maxState = maxState;
        ops.add(op);
    }
}
