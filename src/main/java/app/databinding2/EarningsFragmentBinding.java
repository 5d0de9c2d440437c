/*
 * Binds the earnings layout: it finds the layout's views once, hands them to EarningsBinding, and
 * attaches the back and action click listeners when they change. Each setter stores its listener,
 * sets its own bit in mDirtyFlags and requests a rebind; executeBindings takes and clears the bits
 * under the object lock and sets only the listeners whose bit, or the full-refresh bit 0x8, is
 * present. Only these two listeners are bound here; the text views are exposed for other code to
 * fill.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class EarningsFragmentBinding extends EarningsBinding {

    /**
     * Maps view ids to slots 3 to 19 of the bindings array; slots 0 to 2, the root, the back
     * layout and the action button, are not listed and are found through their layout tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lout_header, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_coin_rate, 6);
        sViewsWithIds.put(R.id.tv_total_earning, 7);
        sViewsWithIds.put(R.id.tv_total_spending, 8);
        sViewsWithIds.put(R.id.tv_total_pending, 9);
        sViewsWithIds.put(R.id.tv_total_withdrawal, 10);
        sViewsWithIds.put(R.id.tv_time_spent, 11);
        sViewsWithIds.put(R.id.tv_daily_checkin, 12);
        sViewsWithIds.put(R.id.tv_video_upload, 13);
        sViewsWithIds.put(R.id.tv_from_your_fans, 14);
        sViewsWithIds.put(R.id.tv_purchased, 15);
        sViewsWithIds.put(R.id.tv_every10_reward, 16);
        sViewsWithIds.put(R.id.tv_daily_reward, 17);
        sViewsWithIds.put(R.id.tv_upload_reward, 18);
        sViewsWithIds.put(R.id.tv_todays_wow_reward, 19);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final Button actionButton;

    public EarningsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private EarningsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds and the superclass parameter order; for example
        // slot 6 is tv_coin_rate and goes into coinRateText.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[19],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[18],
                (TextView) bindings[13]);

        // Clears the tags the bound views carried in the layout, now that they are mapped.
        this.backLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);

        // Stores this binding on the root under the library's dataBinding tag id so it can be
        // found from the view; invalidateAll then marks the first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 stands for a full refresh and replaces any earlier bits.
            mDirtyFlags = 0x8L;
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
    public void setBackClickListener(android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            // Bit 0x1 marks the back listener as changed, and 0x2 in the other setter marks the
            // action listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setActionClickListener(android.view.View.OnClickListener ActionClickListener) {
        this.actionClickListener = ActionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener actionClickListener = this.actionClickListener;

        // 0x9 is the back-listener bit 0x1 plus the full-refresh bit 0x8; after only
        // setActionClickListener the flags are 0x2, so this test fails and the back layout keeps
        // its listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.backLayout.setOnClickListener(backClickListener);
        }
        // 0xa is 0x2 plus 0x8, so the action button is updated after its own setter or a full
        // refresh; a null listener is passed on as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
    }

}
