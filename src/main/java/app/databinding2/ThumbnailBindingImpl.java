/*
 * Binding for a single-image layout with no variables: the root ConstraintLayout and the image are
 * found through binding tags, and the passes call ImageBindingAdapters.loadTileImage on the image.
 * Dirty flags follow the usual cycle: invalidateAll() sets them and requests a rebind, and
 * executeBindings() copies and clears them under the lock before touching the image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.main.ImageBindingAdapters;


public class ThumbnailBindingImpl extends ThumbnailBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mRoot;

    public ThumbnailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ThumbnailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1]);
        // Replaced by 2 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 falls inside the mask 3 tested in executeBindings(), so the next pass loads
            // the image.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll() sets flags here, so the mask matches after invalidateAll(); the arguments are always null
        // and false.
        if ((3 & dirtyFlags) != 0) {
            ImageBindingAdapters.loadTileImage(this.mImage, null, false);
        }
    }
}
