/*
 * Binding for a layout whose only mapped view is a RelativeLayout root. It has no variables or
 * observables, so the dirty-flag cycle only records that the initial rebind is pending, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class HeaderBinding extends RelativeRootBinding {

    /**
     * Every bit is set until the constructor's invalidateAll() leaves only bit 1.
     */
    public long dirtyFlags = -1;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, is taken from mapBindings and passed to RelativeRootBinding.
        super(bindingComponent, root, 0, (RelativeLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
