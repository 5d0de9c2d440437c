// Stand-in for AndroidX FragmentPagerAdapter (subclasses give getItem and getCount). Each page is a fragment added to the pager's own manager with the pager as container;
// pages that leave the window are detached (view dropped, fragment kept). With behavior 1 only the
// current page is resumed, the others stay started.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager manager;
    private final int behavior;
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;

    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        this.manager = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = manager.beginTransaction();
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        boolean notPrimary = behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;
        if (fragment != null) {
            if (notPrimary && fragment != currentPrimaryItem) {
                curTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            if (notPrimary) {
                // Set before the add, so a page that is not current never passes through resumed.
                fragment.mMaxState = Fragment.STARTED;
            }
            ((FragmentTransaction) curTransaction).addOp(FragmentTransaction.OP_ADD, container.getId(), fragment, name, container);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            curTransaction = manager.beginTransaction();
        }
        curTransaction.detach(fragment);
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == currentPrimaryItem) {
            return;
        }
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Outside an update (startUpdate .. finishUpdate) the change is applied at once.
            boolean now = curTransaction == null;
            FragmentTransaction transaction = now ? manager.beginTransaction() : curTransaction;
            if (currentPrimaryItem != null) {
                transaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
            }
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            if (now) {
                transaction.commitNow();
            }
        }
        currentPrimaryItem = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            FragmentTransaction transaction = curTransaction;
            curTransaction = null;
            transaction.commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
