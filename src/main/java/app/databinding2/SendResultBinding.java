/*
 * Shows the result of a send action from one Boolean flag: success or failure picks the image, the
 * title and subtitle strings, and which of two button rows is visible. setFlag stores the flag in
 * BaseToggleBinding, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits and, when either is set, recomputes and applies
 * all five values together.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetor.wowtok.R;

public class SendResultBinding extends BaseToggleBinding {

    /**
     * Only lout_button gets a slot by id, slot 6; slots 0 to 5 are tagged views read by the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lout_button, 6);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ImageView mboundView2;

    public SendResultBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private SendResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[6],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1]);

        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFlag(java.lang.Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable mboundView2Android = null;
        java.lang.String subtitleResources = null;
        java.lang.Boolean flag = this.flag;
        int linearLayout4Visibility = 0;
        int linearLayout3Visibility = 0;
        java.lang.String titleResources = null;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean flagBoolean = false;

            // safeUnbox turns a null flag into false, so an unset flag shows the failure state.
            flagBoolean = ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0x3L) != 0) {
                if(flagBoolean) {
                    // These bits only record which branch was taken and are not read later in this
                    // method.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // The drawable is loaded with the image view's context each time the flag or a full
            // refresh is applied.
            mboundView2Android = AppCompatResources.getDrawable(this.mboundView2.getContext(), flagBoolean ? R.drawable.send_success : R.drawable.send_fail);
            // The rows use INVISIBLE rather than GONE, so the hidden row keeps its space; true
            // shows linearLayout3 and hides linearLayout4, and false or null does the reverse.
            linearLayout3Visibility = flagBoolean ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            linearLayout4Visibility = flagBoolean ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            subtitleResources = this.subtitle.getResources().getString(flagBoolean ? R.string.sent_successfully : R.string.coins_error);
            titleResources = this.title.getResources().getString(flagBoolean ? R.string.sent_succeffully_title : R.string.coins_error_title);
        }

        // All values are applied together, so the image, texts and rows never show a mix of
        // success and failure.
        if ((dirtyFlags & 0x3L) != 0) {
            this.linearLayout3.setVisibility(linearLayout3Visibility);
            this.linearLayout4.setVisibility(linearLayout4Visibility);
            this.mboundView2.setImageDrawable(mboundView2Android);
            TextViewBindingAdapter.setText(this.subtitle, subtitleResources);
            TextViewBindingAdapter.setText(this.title, titleResources);
        }
    }

}
