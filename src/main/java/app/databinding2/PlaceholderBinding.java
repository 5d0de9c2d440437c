/*
 * Binding for a layout holding only a RelativeLayout root, with no variables or observables. The
 * constructor maps the one view, tags the root with this binding and calls invalidateAll(), and
 * executeBindings just clears the pending flag so hasPendingBindings() becomes false.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class PlaceholderBinding extends BaseBinding {

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to the single
     * full-rebind bit 1.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot with no id map; slot 0 is the root RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.rootLayout = (RelativeLayout)bindings[0];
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

    /**
     * No observable slots are registered, so there is never a field change to record.
     */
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
