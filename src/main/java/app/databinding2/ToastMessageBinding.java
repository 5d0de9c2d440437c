/*
 * Binds a nullable Boolean enabled flag to a status icon, showing the send_success drawable when
 * it is true and send_fail when it is false or null. The public constructor collects three views
 * from the layout. The private one stores them and calls invalidateAll, so the first binding pass
 * always sets the icon. setEnabled and invalidateAll mark bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears those bits in one step and touches
 * the icon only when bit 0x1 or 0x2 was set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class ToastMessageBinding extends StatusTextBinding {

    /**
     * Maps the message text view's resource id to slot 2, so mapBindings puts the view found by
     * that id into the slot that the private constructor passes to the superclass as its TextView.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_toast_message, 2);
    }

    public final ImageView statusIcon;
    public final LinearLayout toastContainer;
    /**
     * Pending-change bits: 0x1 after setEnabled, 0x2 after invalidateAll. It starts at -1, so
     * every bit reads as dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ToastMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 is the container, 1 is the icon and 2 is the message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ToastMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.toastContainer = (LinearLayout) bindings[0];
        this.toastContainer.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x2 alone still passes
                // the 0x3 mask test in executeBindings.
                mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        Drawable statusIconAndroidDrawableDrawableSendSuccessStatusIconAndroidDrawableDrawableSendFail = null;

        // Mask 0x3 covers both an enabled change and a full invalidation. Example: after
        // setEnabled(null) the flags are 0x1, safeUnbox yields false, and the icon gets send_fail.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read safeUnbox(enabled); a null value counts as false
                    boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    // read enabled ? @drawable/send_success : @drawable/send_fail
                    statusIconAndroidDrawableDrawableSendSuccessStatusIconAndroidDrawableDrawableSendFail = androidxDatabindingViewDataBindingSafeUnboxEnabled ? AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.send_success) : AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.send_fail);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusIcon.setImageDrawable(statusIconAndroidDrawableDrawableSendSuccessStatusIconAndroidDrawableDrawableSendFail);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // The value is stored before the dirty bit is set, so any pass that sees the bit reads the
        // new value.
        this.mEnabled = enabled;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
    flag mapping end*/
}
