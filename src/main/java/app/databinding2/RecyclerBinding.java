/*
 * Binds a layout whose root is a RecyclerView and passes that view to BaseListBinding. There are
 * no variables to bind: invalidateAll sets bit 1, hasPendingBindings reports it, and
 * executeBindings only clears it, so the adapter and layout manager must be set by other code.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends BaseListBinding {

    public long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Only one slot is mapped and slot 0 is the root, so the root view itself is cast to
        // RecyclerView.
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null)[0]);

        this.recyclerView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
