/*
 * Builds the segment binding from an inflated view tree. A fixed map from view ids to array slots
 * lets ViewDataBinding.mapBindings collect the views, which are then handed to ItemSegmentBinding
 * in its parameter order. No expression is bound, so the dirty flags only record that a full pass
 * is pending, and executeBindings just clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class ItemSegmentBindingImpl extends ItemSegmentBinding  {

    /**
     * Sends each listed view id to its own slot from 1 to 5; slot 0, the root layout, is not in
     * the map.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.iv_parent, 1);
        VIEW_ID_MAP.put(R.id.iv_child, 2);
        VIEW_ID_MAP.put(R.id.progressText, 3);
        VIEW_ID_MAP.put(R.id.card, 4);
        VIEW_ID_MAP.put(R.id.progress_bar, 5);
    }
    // dirty flags; starts with every bit set
    public long mDirtyFlags = -1L;

    public ItemSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private ItemSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar) bindings[5]
                , (android.widget.TextView) bindings[3]
                );
        // Clears only the view's plain tag; the keyed tag set on root below is stored separately
        // and is not affected.
        this.rootLayout.setTag(null);
        // Stores this binding under the dataBinding key so it can be found from the root view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-set value with the single bit named in the flag
                // mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor passes a local field count of 0, so no field is observed and there is never
     * a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()  {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
