/*
 * Binds the splash layout, which has no binding expressions or observables. The constructor maps
 * the root, the pager and the skip text, and every bind pass only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.R;

public class SplashPageBinding extends SplashPageBindingBase {

    /**
     * The pager takes slot 1 and the skip text slot 2, with slot 0 the root, for 3 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public SplashPageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private SplashPageBinding(DataBindingComponent component, View root, Object[] object) {
        // There are 0 observable local fields, so onFieldChange never has a change to handle.
        super(component, root, 0, (TextView) object[2], (ViewPager) object[1]);
        this.rootLayout = (RelativeLayout) object[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single rebind bit. The pass it schedules writes no views and just clears
            // the bit.
            this.dirtyFlags = 0x01L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
