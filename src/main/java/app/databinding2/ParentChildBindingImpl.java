/*
 * Builds the overlay binding from a three-slot mapBindings array and then schedules one pass.
 * After that, no setter or observer here sets a flag again, so hasPendingBindings() stays false
 * unless invalidateAll() is called.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

/**
 * Holds a parent image, a child image and their container, with no bound variables. executeBindings() only
 * clears flags.
 */
public class ParentChildBindingImpl extends ImageOverlayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps ids that carry no binding tag to array slots: iv_parent to 1 and iv_child to 2.
        // Slot 0 is the container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_parent, 1);
        sViewsWithIds.put(R.id.iv_child, 2);
    }

    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 1.
     */
    public long dirtyFlags = -1L;

    public ParentChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ParentChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_child) is passed first and slot 1 (iv_parent) second; keep this order in step
        // with the base constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0l;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
