/*
 * Binding for a screen with a header, a back image and a WebView. It only locates these views and
 * passes them to WebViewBindingBase. It has no variables, so invalidateAll sets one flag and
 * executeBindings just clears it. That makes hasPendingBindings return false without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class WebViewBinding extends WebViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        WebViewBinding.sViewsWithIds.put(R.id.lout_header, 1);
        WebViewBinding.sViewsWithIds.put(R.id.img_back, 2);
        // Every child slot from 1 to 3 is found by id, and only the root in slot 0 comes from its
        // tag.
        WebViewBinding.sViewsWithIds.put(R.id.webview, 3);
    }

    public final LinearLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1L;

    public WebViewBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, WebViewBinding.sViewsWithIds));
    }

    private WebViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (WebView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int branch) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, because nothing is bound.
            this.dirtyFlags = 0L;
        }
    }
}
