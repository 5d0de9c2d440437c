// Stand-in for AndroidX FragmentActivity: a framework Activity that owns a lifecycle, a ViewModelStore and a fragment manager that follows it.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Each activity instance makes its own store, so skipping clear in onDestroy does not carry
     * ViewModels into the recreated activity; AndroidX hands the store on through the
     * non-configuration instance.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this, null);
    private boolean fragmentsActivityCreated;
    /** Requests made by fragments, by the high bits of the request code sent to the framework. */
    private final Map<Integer, Fragment> fragmentRequests = new HashMap<>();
    private int nextRequestSlot = 1;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragmentsActivityCreated = true;
        fragments.dispatchState(Fragment.ACTIVITY_CREATED);
        fragments.executePendingTransactions();
        fragments.dispatchState(Fragment.STARTED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        fragments.executePendingTransactions();
        fragments.dispatchState(Fragment.RESUMED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        fragments.dispatchState(Fragment.STARTED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        fragments.dispatchState(fragmentsActivityCreated ? Fragment.ACTIVITY_CREATED : Fragment.CREATED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        fragments.dispatchState(Fragment.INITIALIZING);
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    /** Back first pops this activity's fragment back stack; with an empty stack it is the framework's back. */
    @Override
    public void onBackPressed() {
        if (fragments.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = takeFragmentRequest(requestCode);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Fragment.requestPermissions: the answer comes back to that fragment's onRequestPermissionsResult. */
    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, registerFragmentRequest(fragment, requestCode));
    }

    private int registerFragmentRequest(Fragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int slot = nextRequestSlot;
        nextRequestSlot = nextRequestSlot >= 0x7ffe ? 1 : nextRequestSlot + 1;
        fragmentRequests.put(slot, fragment);
        return (slot << 16) | requestCode;
    }

    private Fragment takeFragmentRequest(int requestCode) {
        int slot = requestCode >>> 16;
        if (slot == 0) {
            return null;
        }
        return fragmentRequests.remove(slot);
    }
}
