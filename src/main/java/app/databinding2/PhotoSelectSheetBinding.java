/*
 * Binds a bottom-sheet layout that has no bound variables. The public constructor maps six views
 * into slots, passes five of them to ScrollListBinding and keeps the root NestedScrollView itself.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear dirtyFlags, so a
 * rebind never changes a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;

public class PhotoSelectSheetBinding extends ScrollListBinding {

    /**
     * Starts with every bit set until invalidateAll() narrows it to bit 1.
     */
    public long dirtyFlags = -1;

    public final NestedScrollView scrollRoot;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.lout_count, 1);
        sViewIds.put(R.id.tv_comment_count, 2);
        sViewIds.put(R.id.img_close, 3);
        sViewIds.put(R.id.scrollView, 4);
        sViewIds.put(R.id.recyclerview, 5);
    }

    public PhotoSelectSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Count 6 covers slots 0 to 5; slot 0 is the root and slots 1 to 5 match the ids in
        // sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private PhotoSelectSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: slot 3
        // (img_close) first, then slot 1 (lout_count), 5 (recyclerview), 4 (scrollView) and 2
        // (tv_comment_count).
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[1], (RecyclerView) bindings[5],
                (NestedScrollView) bindings[4], (TextView) bindings[2]);

        this.scrollRoot = (NestedScrollView)bindings[0];
        this.scrollRoot.setTag((Object)null);

        // Tags the root view with this binding so the data binding library can find this instance
        // from the view.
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
        // No observable fields are registered, because the super call passes 0, so a field change
        // never requests a rebind.
        return false;
    }

    /**
     * There are no data bindings, so a rebind only clears the pending bits.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
