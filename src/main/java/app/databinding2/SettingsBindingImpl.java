/*
 * Builds the settings screen binding from its view tree by mapping fifteen view ids to array slots
 * and passing the found views to SettingsBinding. No expression or variable is bound. The single
 * dirty flag only records that a pass is pending, and executeBindings clears it without touching
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * Each id maps to its own slot from 1 to 15; slot 0 is the root, which is not in the map.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.lout_header, 1);
        VIEW_ID_MAP.put(R.id.img_back, 2);
        VIEW_ID_MAP.put(R.id.lout_share_profile, 3);
        VIEW_ID_MAP.put(R.id.lout_mycode, 4);
        VIEW_ID_MAP.put(R.id.lout_wallet, 5);
        VIEW_ID_MAP.put(R.id.lout_verify, 6);
        VIEW_ID_MAP.put(R.id.lout_privacy, 7);
        VIEW_ID_MAP.put(R.id.lnr_language, 8);
        VIEW_ID_MAP.put(R.id.lnr_video_filter, 9);
        VIEW_ID_MAP.put(R.id.lnr_help, 10);
        VIEW_ID_MAP.put(R.id.lnr_term, 11);
        VIEW_ID_MAP.put(R.id.lnr_privacy_policies, 12);
        VIEW_ID_MAP.put(R.id.lout_share_app, 13);
        VIEW_ID_MAP.put(R.id.lout_rate_app, 14);
        VIEW_ID_MAP.put(R.id.lout_logout, 15);
    }
    // dirty flags; starts with every bit set
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow SettingsBinding's parameter order, not slot order, so slot 2 is passed
        // first and slot 10 second. Keep the two lists aligned when either one changes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its plain tag cleared here; the mapped views are found by id and are
        // not cleared.
        this.rootLayout.setTag(null);
        // The dataBinding key is a separate keyed tag, so clearing the plain tag above does not
        // remove it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-set value with the one bit, then requests a pass that
                // only clears it.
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
        // No variables are declared, so no id is set.
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change can arrive.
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
