/*
 * Binds the ad brand item layout. It finds nine views, passes eight of them to
 * SelfNativeFullBinding and keeps the root itself. It has no variables, so the only binding work
 * is loading a fixed drawable into iconImage, and that happens only on a full invalidation, first
 * during construction.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

import app.main.SpinnerImageLoader;

public class AdBrandItemBinding extends SelfNativeFullBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 have no entry
     * here, so those views are located through their tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        AdBrandItemBinding.sViewsWithIds.put(R.id.native_ad_media, 2);
        AdBrandItemBinding.sViewsWithIds.put(R.id.ad_header, 3);
        AdBrandItemBinding.sViewsWithIds.put(R.id.tv_brand_name, 4);
        AdBrandItemBinding.sViewsWithIds.put(R.id.tv_brand_tag_line, 5);
        AdBrandItemBinding.sViewsWithIds.put(R.id.tv_brand_description, 6);
        AdBrandItemBinding.sViewsWithIds.put(R.id.ad_price, 7);
        AdBrandItemBinding.sViewsWithIds.put(R.id.btn_brand, 8);
    }

    public final RelativeLayout rootLayout;
    /**
     * All bits start set so a binding is reported pending until the constructor's invalidateAll
     * narrows the value to bit 0x1.
     */
    public long dirtyFlags = -1L;

    public AdBrandItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // A size of 9 covers slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, AdBrandItemBinding.sViewsWithIds));
    }

    private AdBrandItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[7], (ImageView) bindings[1], (Button) bindings[8], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding tag so it can be looked up from
        // the view later.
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
            // Bit 0x1 is the only flag that executeBindings checks.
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during the pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            final ImageView iconImage = this.iconImage;
            final Drawable drawable = AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ad_brand_dummy);
            new SpinnerImageLoader(iconImage.getContext()).loadImage(drawable, iconImage);
        }
    }
}
