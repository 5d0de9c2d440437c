/*
 * Builds the terms dialog binding. mapBindings fills a five-slot array, the four text views go to
 * the base, and the constructor's invalidateAll() schedules one pass. No method here except
 * invalidateAll() sets a flag again.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

/**
 * Binds the terms dialog's four text views, with no bound variables. executeBindings() only clears flags.
 */
public class TermsBindingImpl extends TermsBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // All four text ids lack binding tags and map to slots 1 to 4; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_term, 1);
        sViewsWithIds.put(R.id.tv_privacy, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_positive, 4);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll() narrows it to 2. Only hasPendingBindings() reads it.
     */
    public long dirtyFlags = -1L;

    public TermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tv_cancel) becomes cancelText, 4 (tv_positive) positiveText, 2 (tv_privacy)
        // privacyText and 1 (tv_term) termsText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 2;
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
        // Returns false because no observable is registered; the base is given a local field count
        // of 0.
        return false;
    }

}
