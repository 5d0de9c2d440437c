/*
 * Binds a layout that wraps an included self_native_full layout, passing the included binding and
 * the frame view to IncludeContainerBinding. It has no variables of its own: its dirty bits only
 * track a full refresh (0x2) and a change reported by the included binding (0x1), and
 * executeBindings just clears them and lets the included binding do its pending work.
 * invalidateAll and hasPendingBindings reach into the included binding too, so one call here
 * covers both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class FrameIncludeBinding extends IncludeContainerBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 3 slots of this layout; slot 0, the root, includes self_native_full into
        // slot 1, and slot 2 is the frame found by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"self_native_full"},
                new int[] {1}, new int[] {R.layout.self_native_full});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FrameIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0 for the included binding that the
        // superclass attaches.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[2], (SelfNativeFullBinding) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedItem((SelfNativeFullBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedItem(SelfNativeFullBinding IncludedItem, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of any property
            case 0: {
                synchronized (this) {
                        // Marks this binding dirty so hasPendingBindings reports work; returning
                        // true tells the caller the change was handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Lets the included binding apply its own pending bindings as part of this pass, since
        // this binding sets no views itself.
        executeBindingsOn(this.includedItem);
    }

}
