/*
 * Wires a native ad layout to its binding without binding any data. The static table places ten
 * id-matched views in slots 1 to 10, slot 0 is the outer UnifiedNativeAdView found by its binding
 * tag, and the constructor hands the named views to the base class. Flag handling follows the
 * usual cycle, but with one bit and no variables, so a binding pass only resets state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.alvetor.wowtok.R;

public class NativeAdBindingImpl extends NativeAdBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final UnifiedNativeAdView mboundView0;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.ad_media, 1);
        viewsWithIds.put(R.id.linear_header, 2);
        viewsWithIds.put(R.id.ad_app_icon, 3);
        viewsWithIds.put(R.id.ad_headline, 4);
        viewsWithIds.put(R.id.ad_advertiser, 5);
        viewsWithIds.put(R.id.ad_store, 6);
        viewsWithIds.put(R.id.ad_body, 7);
        viewsWithIds.put(R.id.ad_price, 8);
        viewsWithIds.put(R.id.ad_stars, 9);
        viewsWithIds.put(R.id.ad_call_to_action, 10);
    }

    public NativeAdBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private NativeAdBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 5 (ad_advertiser) is the
        // first view argument and slot 2 (linear_header) is the last.
        super(component, view, 0, (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[7], (Button) bindings[10], (TextView) bindings[4], (MediaView) bindings[1], (TextView) bindings[8], (RatingBar) bindings[9], (TextView) bindings[6], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) bindings[0];
        this.mboundView0 = unifiedNativeAdView;
        unifiedNativeAdView.setTag(null);
        // Storing the binding on the root view under the dataBinding tag lets the library look
        // this instance up from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and onFieldChange() never raises any.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags and hasPendingBindings() returns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
