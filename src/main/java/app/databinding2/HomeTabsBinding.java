/*
 * Binding for the home tab screen that captures a refresh layout, a pager and two tab labels by id
 * and exposes them through BaseTabsBinding. It has no variables or observables. The constructor
 * tags the root with this binding and calls invalidateAll(), and executeBindings only clears the
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.customview.CustomViewPager;

public class HomeTabsBinding extends BaseTabsBinding {

    /**
     * Starts with every bit set until invalidateAll() narrows it to bit 1.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    /**
     * Each id maps to the array slot cast in the private constructor: 1 is the refresh layout, 2
     * the pager, and 3 and 4 the tab labels.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.swipe_refresh, 1);
        sViewIds.put(R.id.view_pager, 2);
        sViewIds.put(R.id.tv_following, 3);
        sViewIds.put(R.id.tv_foru, 4);
    }

    public HomeTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 to 4 from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (CustomViewPager) bindings[2]);

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no bound variables, so a rebind only clears the pending bits set by invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
