/*
 * Wires the story progress layout. mapBindings finds five views, four of them by id, and the base
 * constructor receives them. One invalidateAll() then schedules a pass that changes nothing on
 * screen, and no setter or observer here sets a flag afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

/**
 * Holds the story progress views only. With no bound variables, executeBindings() has nothing to apply beyond
 * clearing flags.
 */
public class ProgressCardBindingImpl extends StoryProgressBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids without binding tags go to slots 1 to 4: iv_parent, iv_child, card and the progress
        // bar. Slot 0 is the tagged root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_parent, 1);
        sViewsWithIds.put(R.id.iv_child, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    /**
     * Starts with every bit set; invalidateAll() narrows it to 1. Only hasPendingBindings() reads it, to report whether a pass
     * is pending.
     */
    public long dirtyFlags = -1L;

    public ProgressCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProgressCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type its id has in the layout, or the constructor throws
        // ClassCastException; slot 3 must be a CardView and slot 4 a SegmentedProgressBar.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar) bindings[4]
        );
        // Resets the root layout's tag to null after mapBindings has used it.
        this.progressLayout.setTag(null);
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
