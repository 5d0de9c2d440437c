// Stand-in for AndroidX FragmentManagerImpl. Runs transactions on the main looper, keeps the back stack, and moves its fragments to its host's state (an activity, or a parent fragment for a
// child manager).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManagerImpl extends FragmentManager {

    private final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();

    private final FragmentActivity activity;
    private final Fragment parent;
    private int curState = Fragment.INITIALIZING;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Fragment> active = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean scheduled;
    private int nextBackStackIndex;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A manager for an activity (parent null) or the child manager of a fragment (activity null). */
    public FragmentManagerImpl(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /** Pops entries down to the one named (or with that index); flags 1 = inclusive. */
    private class PopBackStackState implements Runnable {
        final String name;
        final int id;
        final int flags;

        PopBackStackState(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }

        @Override
        public void run() {
            popBackStackState(name, id, flags);
        }
    }

    // ---- host

    /** The activity the fragments of this manager live in (null before a parent fragment is attached). */
    public FragmentActivity getHost() {
        return parent != null ? parent.getActivity() : activity;
    }

    /** The fragment owning this child manager, or null for an activity's manager. */
    public Fragment getParent() {
        return parent;
    }

    /** Moves the host state (Fragment.INITIALIZING .. Fragment.RESUMED) and every fragment with it. */
    public void dispatchState(int state) {
        curState = state;
        for (Fragment fragment : new ArrayList<>(active)) {
            moveToTarget(fragment);
        }
    }

    private void moveToTarget(Fragment fragment) {
        int target = curState;
        if (fragment.mDetached) {
            target = Math.min(target, Fragment.CREATED);
        } else if (!fragment.mAdded) {
            target = fragment.mKeptInBackStack ? Math.min(target, Fragment.CREATED) : Fragment.INITIALIZING;
        }
        target = Math.min(target, fragment.mMaxState);
        fragment.moveToState(target);
    }

    /** The view a fragment's view goes into: looked up in the activity, or in the parent fragment's view. */
    public ViewGroup findContainer(Fragment fragment) {
        if (fragment.mContainerHint != null) {
            return fragment.mContainerHint;
        }
        int id = fragment.mContainerId;
        View view = null;
        if (parent != null) {
            View parentView = parent.getView();
            if (parentView != null) {
                view = parentView.findViewById(id);
            }
        } else if (activity != null) {
            view = activity.findViewById(id);
        }
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    // ---- transactions

    @Override
    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    @Override
    public void popBackStack() {
        enqueue(new PopBackStackState(null, -1, 0));
    }

    @Override
    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    @Override
    public boolean popBackStackImmediate() {
        executePendingTransactions();
        return popBackStackState(null, -1, 0);
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int k = added.size() - 1; k >= 0; k--) {
            if (tag.equals(added.get(k).mTag)) {
                return added.get(k);
            }
        }
        for (Fragment fragment : active) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public boolean executePendingTransactions() {
        boolean did = false;
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            did = true;
        }
        return did;
    }

    @Override
    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /**
     * No saved-state check is made, so a commit after the host saved its state is queued normally;
     * AndroidX throws IllegalStateException there unless commitAllowingStateLoss is used.
     */
    void enqueue(Runnable action) {
        pending.add(action);
        if (!scheduled) {
            scheduled = true;
            handler.post(() -> {
                scheduled = false;
                executePendingTransactions();
            });
        }
    }

    int allocBackStackIndex() {
        return nextBackStackIndex++;
    }

    void executeRecord(BackStackRecord record) {
        for (FragmentTransaction.Op op : record.ops) {
            Fragment fragment = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(fragment, op.containerId, op.tag, op.containerView);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    op.replaced.clear();
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old != fragment && old.mContainerId == op.containerId) {
                            op.replaced.add(old);
                            removeFragment(old, record.addToBackStack);
                        }
                    }
                    addFragment(fragment, op.containerId, op.tag, op.containerView);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(fragment, record.addToBackStack);
                    break;
                case FragmentTransaction.OP_DETACH:
                    detachFragment(fragment);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    attachFragment(fragment);
                    break;
                case FragmentTransaction.OP_SET_MAX_STATE:
                    op.oldMaxState = fragment.mMaxState;
                    fragment.mMaxState = op.maxState;
                    moveToTarget(fragment);
                    break;
                default:
                    break;
            }
        }
        if (record.addToBackStack) {
            mBackStack.add(record);
        }
    }

    private void reverseRecord(BackStackRecord record) {
        for (int k = record.ops.size() - 1; k >= 0; k--) {
            FragmentTransaction.Op op = record.ops.get(k);
            Fragment fragment = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    removeFragment(fragment, false);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    removeFragment(fragment, false);
                    for (Fragment old : op.replaced) {
                        addFragment(old, old.mContainerId, old.mTag, old.mContainerHint);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    addFragment(fragment, fragment.mContainerId, fragment.mTag, fragment.mContainerHint);
                    break;
                case FragmentTransaction.OP_DETACH:
                    attachFragment(fragment);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    detachFragment(fragment);
                    break;
                case FragmentTransaction.OP_SET_MAX_STATE:
                    fragment.mMaxState = op.oldMaxState;
                    moveToTarget(fragment);
                    break;
                default:
                    break;
            }
        }
    }

    boolean popBackStackState(String name, int id, int flags) {
        if (mBackStack.isEmpty()) {
            return false;
        }
        int index;
        if (name == null && id < 0) {
            index = (flags & 1) != 0 ? 0 : mBackStack.size() - 1;
        } else {
            index = mBackStack.size() - 1;
            while (index >= 0) {
                BackStackRecord record = mBackStack.get(index);
                if ((name != null && name.equals(record.name)) || (id >= 0 && id == record.index)) {
                    break;
                }
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & 1) == 0) {
                index++;
            }
            if (index >= mBackStack.size()) {
                return false;
            }
        }
        for (int k = mBackStack.size() - 1; k >= index; k--) {
            reverseRecord(mBackStack.remove(k));
        }
        return true;
    }

    private void addFragment(Fragment fragment, int containerId, String tag, ViewGroup containerView) {
        fragment.mFragmentManager = this;
        fragment.mContainerId = containerId;
        if (tag != null) {
            fragment.mTag = tag;
        }
        fragment.mContainerHint = containerView;
        if (!added.contains(fragment)) {
            added.add(fragment);
        }
        if (!active.contains(fragment)) {
            active.add(fragment);
        }
        fragment.mAdded = true;
        fragment.mDetached = false;
        fragment.mKeptInBackStack = false;
        moveToTarget(fragment);
    }

    /** keep: the transaction is on the back stack, so the fragment only loses its view. */
    private void removeFragment(Fragment fragment, boolean keep) {
        added.remove(fragment);
        fragment.mAdded = false;
        fragment.mKeptInBackStack = keep;
        moveToTarget(fragment);
        if (!keep) {
            active.remove(fragment);
            fragment.mFragmentManager = null;
        }
    }

    private void detachFragment(Fragment fragment) {
        if (fragment.mDetached) {
            return;
        }
        fragment.mDetached = true;
        added.remove(fragment);
        fragment.mAdded = false;
        moveToTarget(fragment);
    }

    private void attachFragment(Fragment fragment) {
        if (!fragment.mDetached) {
            return;
        }
        fragment.mDetached = false;
        if (!added.contains(fragment)) {
            added.add(fragment);
        }
        fragment.mAdded = true;
        moveToTarget(fragment);
    }
}
