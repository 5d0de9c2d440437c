/*
 * Wires a language-picker dialog whose views are found by id rather than by binding expression.
 * Nothing is bound, so executeBindings only clears the dirty bits. The constructor hands the
 * located radio buttons, radio group and two text views to LangDialogBinding and registers this
 * binding on the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.alvetor.wowtok.R;

public class LanguageDialogBinding extends LangDialogBinding  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the tagged root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.RdGrpLang, 1);
        sViewsWithIds.put(R.id.LangEng, 2);
        sViewsWithIds.put(R.id.LngHindi, 3);
        sViewsWithIds.put(R.id.LngGujrati, 4);
        sViewsWithIds.put(R.id.LngMarathi, 5);
        sViewsWithIds.put(R.id.LngTamil, 6);
        sViewsWithIds.put(R.id.LngPunjabi, 7);
        sViewsWithIds.put(R.id.LngBangali, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
    }

    public LanguageDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LanguageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order: LangEng 2,
        // LngBangali 8, LngGujrati 4, LngHindi 3, LngMarathi 5, LngPunjabi 7, LngTamil 6,
        // RdGrpLang 1, tv_cancel 10, tv_ok 9. The radio buttons share one type, so a swapped index
        // would still compile.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioButton) bindings[8], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioGroup) bindings[1], (TextView) bindings[10], (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so resetting the bits is all that is needed for hasPendingBindings
        // to turn false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
