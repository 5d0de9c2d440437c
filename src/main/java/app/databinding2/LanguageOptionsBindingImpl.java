/*
 * Holds the views of a language-choice layout: nine check boxes and two text views passed to the
 * superclass, plus the root layout kept here. It binds no variables and observes nothing, so
 * executeBindings() only clears the pending flags and onFieldChange() always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class LanguageOptionsBindingImpl extends LanguageOptionsBinding {

    /**
     * Slots 1 to 11 are found by id; slot 0, the root layout, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LngAll, 1);
        sViewsWithIds.put(R.id.LangEng, 2);
        sViewsWithIds.put(R.id.LngHindi, 3);
        sViewsWithIds.put(R.id.LngGujrati, 4);
        sViewsWithIds.put(R.id.LngMarathi, 5);
        sViewsWithIds.put(R.id.LngTamil, 6);
        sViewsWithIds.put(R.id.LngPunjabi, 7);
        sViewsWithIds.put(R.id.LngBangali, 8);
        sViewsWithIds.put(R.id.LngOther, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
    }

    public LanguageOptionsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LanguageOptionsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, e.g. slot 2
        // first and slot 1 second; 0 observed fields are declared.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[2],
                (CheckBox) bindings[1],
                (CheckBox) bindings[8],
                (CheckBox) bindings[4],
                (CheckBox) bindings[3],
                (CheckBox) bindings[5],
                (CheckBox) bindings[9],
                (CheckBox) bindings[7],
                (CheckBox) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags makes hasPendingBindings() report false after
            // the first pass.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks a pass as pending; no code here reads which bit is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
