// Stand-in for AndroidX Fragment: a plain object (not android.app.Fragment) moved through attach / create /
// create view / start / resume and back by its FragmentManagerImpl; it owns a lifecycle, a view lifecycle,
// a ViewModelStore and a child manager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    public static final int INITIALIZING = 0;
    public static final int CREATED = 1;
    public static final int ACTIVITY_CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    private Bundle mArguments;
    private Fragment mParentFragment;

    // State kept for the manager.
    public int mState = INITIALIZING;
    public int mMaxState = RESUMED;
    public FragmentManagerImpl mFragmentManager;
    public int mContainerId;
    public String mTag;
    public ViewGroup mContainerHint;
    public boolean mAdded;
    public boolean mDetached;
    public boolean mKeptInBackStack;

    private FragmentActivity mHost;
    private View mView;
    private ViewGroup mContainer;
    private FragmentManagerImpl mChildFragmentManager;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycle mViewLifecycle;
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    /** The owner of the fragment's view: CREATED after onActivityCreated, DESTROYED before onDestroyView. */
    private static final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    // ---- owners

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        // This stub makes an owner on demand and never throws; AndroidX throws
        // IllegalStateException when the fragment has no view.
        if (mViewLifecycle == null) {
            mViewLifecycle = new ViewLifecycle();
        }
        return mViewLifecycle;
    }

    // ---- host, context, managers

    public FragmentActivity getActivity() {
        return mHost;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return mHost;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManagerImpl(null, this);
            mChildFragmentManager.dispatchState(mState);
        }
        return mChildFragmentManager;
    }

    /** The manager this fragment was added to. */
    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public Fragment getParentFragment() {
        return mParentFragment;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public View getView() {
        return mView;
    }

    public boolean isAdded() {
        return mHost != null && mAdded;
    }

    public boolean isResumed() {
        return mState >= RESUMED;
    }

    // ---- actions through the host

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The answer comes to onRequestPermissionsResult. */
    public void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    // ---- callbacks

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // ---- state machine, driven by the manager

    /** Steps the fragment up or down, one state at a time, to the target state. */
    public void moveToState(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    performAttach();
                    performCreate();
                    mState = CREATED;
                    dispatchChildren(CREATED);
                    break;
                case CREATED:
                    performCreateView();
                    mState = ACTIVITY_CREATED;
                    dispatchChildren(ACTIVITY_CREATED);
                    break;
                case ACTIVITY_CREATED:
                    performStart();
                    mState = STARTED;
                    dispatchChildren(STARTED);
                    break;
                default:
                    // As in AndroidX, isResumed() is already true inside onResume().
                    mState = RESUMED;
                    performResume();
                    dispatchChildren(RESUMED);
                    break;
            }
        }
        while (mState > target) {
            switch (mState) {
                case RESUMED:
                    dispatchChildren(STARTED);
                    performPause();
                    mState = STARTED;
                    break;
                case STARTED:
                    dispatchChildren(ACTIVITY_CREATED);
                    performStop();
                    mState = ACTIVITY_CREATED;
                    break;
                case ACTIVITY_CREATED:
                    dispatchChildren(CREATED);
                    performDestroyView();
                    mState = CREATED;
                    break;
                default:
                    dispatchChildren(INITIALIZING);
                    performDestroy();
                    performDetach();
                    mState = INITIALIZING;
                    break;
            }
        }
    }

    private void dispatchChildren(int state) {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.dispatchState(state);
        }
    }

    private void performAttach() {
        mHost = mFragmentManager.getHost();
        mParentFragment = mFragmentManager.getParent();
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        onAttach(mHost);
    }

    private void performCreate() {
        // Every callback in this stub gets a null saved state, while AndroidX passes the state
        // saved for the fragment.
        onCreate(null);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    /** The inflater the view is made with. */
    protected LayoutInflater performGetLayoutInflater() {
        return mHost.getLayoutInflater();
    }

    /** Puts the new view where it is shown: into its container (if the fragment has one). */
    protected void performPlaceView(View view, ViewGroup container) {
        if (container != null) {
            container.addView(view);
        }
    }

    private void performCreateView() {
        ViewGroup container = null;
        if (mContainerId != 0) {
            container = mFragmentManager.findContainer(this);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(mContainerId)
                        + " for fragment " + this);
            }
        }
        mContainer = container;
        // A view lifecycle is made and moved to CREATED even when onCreateView returns null;
        // AndroidX leaves the view lifecycle owner null in that case.
        mViewLifecycle = new ViewLifecycle();
        LayoutInflater inflater = performGetLayoutInflater();
        mView = onCreateView(inflater, container, null);
        if (mView != null) {
            performPlaceView(mView, container);
                onViewCreated(mView, null);
        }
        onActivityCreated(null);
        mViewLifecycle.registry.setCurrentState(Lifecycle.State.CREATED);
    }

    private void performStart() {
        onStart();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        if (mView != null) {
            mViewLifecycle.registry.setCurrentState(Lifecycle.State.STARTED);
        }
    }

    private void performResume() {
        onResume();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        if (mView != null) {
            mViewLifecycle.registry.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    private void performPause() {
        if (mView != null) {
            mViewLifecycle.registry.setCurrentState(Lifecycle.State.STARTED);
        }
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        onPause();
    }

    private void performStop() {
        if (mView != null) {
            mViewLifecycle.registry.setCurrentState(Lifecycle.State.CREATED);
        }
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onStop();
    }

    /** Takes the view down; overridden by DialogFragment to close its dialog. */
    protected void performDestroyView() {
        if (mViewLifecycle != null) {
            mViewLifecycle.registry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        onDestroyView();
        if (mView != null && mContainer != null && mView.getParent() == mContainer) {
            mContainer.removeView(mView);
        }
        mView = null;
        mContainer = null;
    }

    private void performDestroy() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        // The store is cleared on every destroy, configuration change or not; AndroidX keeps a
        // fragment's ViewModels across a configuration change.
        mViewModelStore.clear();
    }

    private void performDetach() {
        mHost = null;
    }
}
