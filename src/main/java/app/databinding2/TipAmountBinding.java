/*
 * Binding for a tip picker layout that captures three option layouts and a cancel label by id and
 * passes them to TripleLayoutBinding. It has no variables or observables, so its dirty-flag cycle
 * only clears the bit set by invalidateAll().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetor.wowtok.R;

import androidx.databinding.DataBindingComponent;

public class TipAmountBinding extends TripleLayoutBinding {

    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor, which passes slots 2, 3
        // and 1 in that order. As a result lout_10, lout_20 and lout_5 fill the three layout
        // parameters.
        sViewIds.put(R.id.lout_5, 1);
        sViewIds.put(R.id.lout_10, 2);
        sViewIds.put(R.id.lout_20, 3);
        sViewIds.put(R.id.tv_cancel, 4);
    }

    public TipAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private TipAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4]);

        // Slot 0 is the root LinearLayout; this class keeps it, not the base class.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
