// Stand-in for AndroidX Fragment (real class name, mostly obfuscated members): a plain object (not
// android.app.Fragment) moved through attach / create / create view / start / resume and back by its
// f.p.a.k_2 manager; it owns a lifecycle, a view lifecycle, a ViewModelStore and a child manager.
// Obfuscated names: r = getActivity, n0 = requireActivity, w = getContext, G = getResources,
// L = getViewLifecycleOwner, v = getChildFragmentManager, E = getParentFragment, s0 = setArguments,
// z0 = startActivity, m0 = requestPermissions, T = onAttach, U = onCreate, V = onCreateView,
// h0 = onViewCreated, R = onActivityCreated, c0 = onRequestPermissionsResult; fields j = mArguments,
// y = mParentFragment, H = mCalled.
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

import f.p.a.e_2;
import f.p.a.j_2;
import f.p.a.k_2;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    public static final int INITIALIZING = 0;
    public static final int CREATED = 1;
    public static final int ACTIVITY_CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    /** mArguments */
    public Bundle j;
    /** mParentFragment */
    public Fragment y;
    /** mCalled */
    public boolean H;

    // State kept for the manager (f.p.a.k_2).
    public int mState = INITIALIZING;
    public int mMaxState = RESUMED;
    public k_2 mFragmentManager;
    public int mContainerId;
    public String mTag;
    public ViewGroup mContainerHint;
    public boolean mAdded;
    public boolean mDetached;
    public boolean mKeptInBackStack;

    private e_2 mHost;
    private View mView;
    private ViewGroup mContainer;
    private k_2 mChildFragmentManager;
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

    /** getViewLifecycleOwner() */
    public LifecycleOwner L() {
        return getViewLifecycleOwner();
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycle == null) {
            mViewLifecycle = new ViewLifecycle();
        }
        return mViewLifecycle;
    }

    // ---- host, context, managers

    /** getActivity() */
    public e_2 r() {
        return mHost;
    }

    public e_2 getActivity() {
        return r();
    }

    /** requireActivity() */
    public e_2 n0() {
        e_2 activity = r();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** getContext() */
    public Context w() {
        return mHost;
    }

    public Context requireContext() {
        Context context = w();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getResources() */
    public Resources G() {
        return requireContext().getResources();
    }

    public Resources getResources() {
        return G();
    }

    public String getString(int resId) {
        return G().getString(resId);
    }

    /** getChildFragmentManager() */
    public j_2 v() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new k_2(null, this);
            mChildFragmentManager.dispatchState(mState);
        }
        return mChildFragmentManager;
    }

    public FragmentManager getChildFragmentManager() {
        return (FragmentManager) v();
    }

    /** The manager this fragment was added to. */
    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    /** getParentFragment() */
    public Fragment E() {
        return y;
    }

    public Fragment getParentFragment() {
        return E();
    }

    /** setArguments(args) */
    public void s0(Bundle args) {
        j = args;
    }

    public void setArguments(Bundle args) {
        s0(args);
    }

    public Bundle getArguments() {
        return j;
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

    /** startActivity(intent) */
    public void z0(Intent intent) {
        n0().startActivity(intent);
    }

    /** requestPermissions(permissions, requestCode): the answer comes to c0 / onRequestPermissionsResult. */
    public void m0(String[] permissions, int requestCode) {
        n0().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    // ---- callbacks (obfuscated names where the app uses them)

    /** onAttach(context) */
    public void T(Context context) {
    }

    /** onCreate(savedInstanceState) */
    public void U(Bundle savedInstanceState) {
    }

    /** onCreateView: the manager calls onCreateView, whose default calls V. */
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    /** onViewCreated(view, savedInstanceState) */
    public void h0(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated(savedInstanceState) */
    public void R(Bundle savedInstanceState) {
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

    /** onRequestPermissionsResult(requestCode, permissions, grantResults) */
    public void c0(int requestCode, String[] permissions, int[] grantResults) {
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
        y = mFragmentManager.getParent();
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        T(mHost);
    }

    private void performCreate() {
        U(null);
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
        mViewLifecycle = new ViewLifecycle();
        LayoutInflater inflater = performGetLayoutInflater();
        mView = onCreateView(inflater, container, null);
        if (mView != null) {
            performPlaceView(mView, container);
                h0(mView, null);
        }
        R(null);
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
        mViewModelStore.clear();
    }

    private void performDetach() {
        mHost = null;
    }
}
