/*
 * Colors two labels by the view model's selectType value: 0 highlights the first label and 1
 * highlights the second. Three dirty bits drive it: 1 when the observed ObservableInt changes, 2
 * when a new view model is set, and 4 for a full invalidation. executeBindings() reads and clears
 * them under the lock before it touches any view, and it registers the observable again on each
 * pass so later changes come back through onFieldChange().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

import app.viewmodel.BannerViewModel;

public class BannerBindingImpl extends BannerBinding {
    /**
     * Slots 3 and 4 are filled by view id; the other slots of the five come from binding tags,
     * which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mLinLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.lout_banner, 3);
        viewsWithIds.put(R.id.frame, 4);
    }

    public BannerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private BannerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 1 matches field id 0, the only one onFieldChange() handles.
        super(component, view, 1, (FrameLayout) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Only a starting value; invalidateAll() at the end of the constructor replaces it with 4.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mLinLayout = linearLayout;
        linearLayout.setTag(null);
        this.mfirstText.setTag(null);
        this.msecondText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Schedules executeBindings() instead of running it at once.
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
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelSelectTypeLocal((ObservableInt) object, fieldId);
    }

    private boolean onChangeViewModelSelectTypeLocal(ObservableInt selectType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 records that selectType itself changed; returning true tells the framework a
            // rebind is needed.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(BannerViewModel bannerViewModel) {
        this.mViewModel = bannerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BannerViewModel viewModel = this.mViewModel;
        ObservableInt selectType = null;
        int firstTextColor = 0;
        // Mask 7 covers all three bits. Example: a setViewModel call after an earlier pass leaves
        // flags 2, so changed is 2 and both colors are recomputed.
        long changed = dirtyFlags & 7L;
        int secondTextColor;
        if (changed != 0L) {
            if (viewModel != null) {
                selectType = viewModel.selectType;
            }
            // Moves the slot-0 listener to the current selectType and drops any listener on a
            // previous one, so a swapped view model is observed from now on.
            updateRegistration(0, selectType);
            int selected;
            if (selectType != null) {
                selected = selectType.get();
            } else {
                // A missing view model or observable counts as selection 0, so the first label
                // turns white.
                selected = 0;
            }
            boolean firstSelected = selected == 0;
            boolean secondSelected = selected == 1;
            if (changed != 0L) {
                dirtyFlags |= firstSelected ? 16L : 8L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= secondSelected ? 64L : 32L;
            }
            // white text for the selected type, light text otherwise
            firstTextColor = firstSelected ? ViewDataBinding.getColorFromResource(this.mfirstText, R.color.white) : ViewDataBinding.getColorFromResource(this.mfirstText, R.color.color_text_light);
            // For selected = 1 the first label gets color_text_light and the second white; a value
            // such as 2 leaves both labels light.
            secondTextColor = secondSelected ? ViewDataBinding.getColorFromResource(this.msecondText, R.color.white) : ViewDataBinding.getColorFromResource(this.msecondText, R.color.color_text_light);
        } else {
            // When nothing changed, both colors stay 0 and the guard below skips writing them.
            secondTextColor = 0;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.mfirstText.setTextColor(firstTextColor);
            this.msecondText.setTextColor(secondTextColor);
        }
    }
}
