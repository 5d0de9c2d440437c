/*
 * Binds the code-scanner screen, which has no data variables. The constructor maps the header,
 * back button, scanner view and QR image into ScannerBinding's fields, registers itself on the
 * root and marks itself dirty. executeBindings only clears the dirty flag, since nothing is
 * written to the views. onFieldChange reports no change because nothing is observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.alvetor.wowtok.R;

public class ScannerActivityBinding extends ScannerBinding {

    /**
     * The four ids fill slots 1 to 4. Slot 0 is the root RelativeLayout, located through its
     * binding tag, which is why only its tag is cleared.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.lout_header, 1);
        VIEW_INDEXES.put(R.id.img_back, 2);
        VIEW_INDEXES.put(R.id.scanner_view, 3);
        VIEW_INDEXES.put(R.id.img_qr, 4);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1; only zero counts as having no
     * pending bindings.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout5;

    public ScannerActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_INDEXES));
    }

    private ScannerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // img_back in slot 2 becomes ScannerBinding.thumbnail and img_qr in slot 4 becomes avatar.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[1], (CodeScannerView) bindings[3]);

        this.rootLayout5 = (RelativeLayout) bindings[0];
        this.rootLayout5.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
