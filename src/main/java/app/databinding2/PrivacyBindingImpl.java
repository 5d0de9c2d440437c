/*
 * Attaches three click listeners to the privacy screen. Each setter stores its listener, sets its
 * own flag bit and requests a rebind. executeBindings then applies only the listeners whose bit,
 * or the invalidateAll() bit, is set, to the privacy row, the terms row and the close icon. The
 * two text views come from the id map and get no binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class PrivacyBindingImpl extends PrivacyBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tv_term and tv_privacy have no binding tag and are found by id into slots 4 and 5; slots
        // 0 to 3 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_term, 4);
        sViewsWithIds.put(R.id.tv_privacy, 5);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout privacyRow;
    @NonNull
    public final android.widget.RelativeLayout termsRow;
    @NonNull
    public final android.widget.ImageView closeIcon;


    /**
     * Bit 2 is privacy, bit 4 close and bit 8 terms. Bit 16 is what invalidateAll() sets.
     */
    public long dirtyFlags = -1L;

    public PrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_privacy) becomes privacyText and slot 4 (tv_term) becomes termsText, in the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyRow = (android.widget.RelativeLayout) bindings[1];
        this.privacyRow.setTag(null);
        this.termsRow = (android.widget.RelativeLayout) bindings[2];
        this.termsRow.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[3];
        this.closeIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Sets the flags to 16 and schedules a pass, so all three listeners are applied once, as
        // null for any setter that has not run.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener privacyListener = this.privacyListener;
        android.view.View.OnClickListener closeListener = this.closeListener;
        android.view.View.OnClickListener termsListener = this.termsListener;
        // 18 is 2 plus 16, so this row updates when its own listener changed or after invalidateAll(). 24 and
        // 20 pair bit 16 with terms and close in the same way.
        if ((dirtyFlags & 18) != 0) {
            this.privacyRow.setOnClickListener(privacyListener);
        }
        if ((dirtyFlags & 24) != 0) {
            this.termsRow.setOnClickListener(termsListener);
        }
        // Example: after the first pass, setCloseListener alone leaves 4. Then 4 & 18 and 4 & 24
        // are 0 while 4 & 20 is 4, so only the close icon is updated.
        if ((dirtyFlags & 20) != 0) {
            this.closeIcon.setOnClickListener(closeListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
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
    public void setPrivacyListener(@Nullable android.view.View.OnClickListener PrivacyListener) {
        this.privacyListener = PrivacyListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies property listeners before requesting the rebind; the field is already set, so
        // the pass sees the new listener.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCloseListener(@Nullable android.view.View.OnClickListener CloseListener) {
        this.closeListener = CloseListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTermsListener(@Nullable android.view.View.OnClickListener TermsListener) {
        this.termsListener = TermsListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields; listeners change only through the
     * setters.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
