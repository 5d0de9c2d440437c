/*
 * Binds a row of four icons and three action views to a VideoSelectionViewModel, turning a tap on
 * icon n into setPosition(n) on the current model. The four click listeners are fixed objects
 * built in the constructor and attached only on a full rebind. The model is read at click time, so
 * setViewModel needs no view updates, and no observables are tracked.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvetor.wowtok.R;

import app.listeners.IndexedClickListener;
import app.viewmodel.VideoSelectionViewModel;

import androidx.databinding.DataBindingComponent;

public class VideoActionsBinding extends ButtonPanelBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Starts with every bit set until invalidateAll() narrows it to bit 2, the full rebind.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;

    /**
     * Slots 5 to 7 hold views found by id rather than by binding tag. The private constructor
     * passes slots 6, 5 and 7 to ButtonPanelBinding, so btn_copy comes first.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.btn_download, 5);
        sViewIds.put(R.id.btn_copy, 6);
        sViewIds.put(R.id.btn_report, 7);
    }

    public final View.OnClickListener clickListener1;
    /**
     * Each listener forwards clicks to onItemClick with its own index and never changes after
     * construction.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;

    public VideoActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 4 the icons, and 5 to 7 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private VideoActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (Button) bindings[7]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);

        this.iconFirst = (ImageView) bindings[1];
        this.iconFirst.setTag((Object)null);

        this.iconSecond = (ImageView)bindings[2];
        this.iconSecond.setTag((Object)null);

        this.iconThird = (ImageView)bindings[3];
        this.iconThird.setTag((Object)null);

        this.iconFourth = (ImageView)bindings[4];
        this.iconFourth.setTag((Object)null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Listeners are built before invalidateAll(), so a full rebind never attaches a null listener. Index n
        // sends position n.
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener1 = new IndexedClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 2, the full-rebind bit that attaches the listeners; any pending bit 1 from
     * setViewModel is dropped, since bit 1 drives no update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only bit 1 is set, and executeBindings() ignores it: the click handler reads viewModel at click time, so a
     * new model needs no rebind.
     */
    @Override
    public void setViewModel(VideoSelectionViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * When only bit 1 is set, the pass just clears the flags and touches no view.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // listeners are attached only on a full rebind
        if((flags & 2L) != 0) {
            // Because these listeners are final, calling invalidateAll() again reattaches the same
            // objects.
            this.iconFirst.setOnClickListener(this.clickListener1);
            this.iconSecond.setOnClickListener(this.clickListener2);
            this.iconThird.setOnClickListener(this.clickListener3);
            this.iconFourth.setOnClickListener(this.clickListener4);
        }
    }

    /**
     * Each id from 1 to 4 sends the same number to setPosition; any other id, or a null viewModel,
     * does nothing. Example: tapping iconThird fires clickListener3 with id 3, so the model gets
     * setPosition(3).
     */
    @Override
    public final void onItemClick(int param, View view) {
        VideoSelectionViewModel model = null;
        switch(param) {
            case 1: {
                model = this.viewModel;
                if(model != null)
                    model.setPosition(1);

                break;
            }
            case 2: {
                model = this.viewModel;
                if(model != null)
                    model.setPosition(2);

                break;
            }
            case 3: {
                model = this.viewModel;
                if(model != null)
                    model.setPosition(3);

                break;
            }
            case 4: {
                model = this.viewModel;
                if(model != null)
                    model.setPosition(4);

                break;
            }
        }
    }
}
