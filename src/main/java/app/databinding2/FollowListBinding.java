/*
 * Binds a follow list screen to a FeedViewModel, switching between an empty-state layout and the
 * refreshable lists and handing the model's two adapters to the two RecyclerViews. setViewModel
 * and changes to the model's emptyState observable set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers slot 0 on the current
 * emptyState, and applies only the view updates whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvetor.wowtok.R;

import app.adapters.PrimaryListAdapter;
import app.adapters.FeedAdapter;
import app.viewmodel.FeedViewModel;

public class FollowListBinding extends ListScreenBinding {

    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it with bit 4, the full
     * rebind.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout2;

    /**
     * Maps the two text views that have ids but no binding expressions to array slots 5 and 6;
     * slots 0 to 4 are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tv_username, 5);
        sViewIds.put(R.id.tv_follow_some, 6);
    }

    public FollowListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 4 are the bound views and 5 to 6 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private FollowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 tells the base class there is one observable slot, which emptyState uses.
        super(bindingComponent, root, 1, (LinearLayout) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1],
                (TextView) bindings[6], (TextView) bindings[5]);

        this.rootLayout.setTag((Object)null);
        this.rootLayout2 = (RelativeLayout)bindings[0];
        this.rootLayout2.setTag((Object)null);
        this.primaryList.setTag((Object)null);
        this.secondaryList.setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Only slot 0, the emptyState observable passed in executeBindings(), is tracked; changes reported for any
     * other slot are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0)
            return false;

        return this.changeEmptyState((ObservableBoolean)object, fieldId);
    }

    /**
     * Only field id 0 counts as a change; it marks bit 1 so the next executeBindings() rereads the empty state.
     */
    private boolean changeEmptyState(ObservableBoolean booleanObservable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Bit 2 makes the next pass re-read emptyState and reassign both adapters.
     */
    @Override
    public void setViewModel(FeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedViewModel model = this.viewModel;
        PrimaryListAdapter listAdapter = null;

        int visibility = 0;
        int visibility2 = 0;

        FeedAdapter videoAdapter = null;

        // bit 0: empty state changed, bit 1: view model set, bit 2: full rebind
        long stateMask = 7 & l;

        if(stateMask != 0) {
            ObservableBoolean observable = null;
            if(model != null)
                observable = model.emptyState;

            // Registering slot 0 on the current observable moves the listener whenever the model
            // or its emptyState changes; a null observable only removes the old registration.
            this.updateRegistration(0, observable);

            boolean empty = false;
            if(observable != null)
                empty = observable.get();

            if(stateMask != 0) {
                if (empty) {
                    l |= 16;
                    l |= 64;
                } else {
                    l |= 8;
                    l |= 32;
                }
            }

            // Example: empty true gives refreshLayout GONE and rootLayout VISIBLE. With no model,
            // empty stays false, so the lists show.
            visibility = empty ? View.GONE : View.VISIBLE;
            visibility2 = empty ? View.VISIBLE : View.GONE;

            // Adapters are read only when bit 2 or 4 is set, so a change to emptyState alone (bit
            // 1) leaves both RecyclerViews' adapters untouched.
            if((6 & l) != 0) {
                if(model != null) {
                    listAdapter = model.listAdapter;
                    videoAdapter = model.videoAdapter;
                }
            }
        }

        if((7 & l) != 0) {
            this.rootLayout.setVisibility(visibility2);
            this.refreshLayout.setVisibility(visibility);
        }

        // With a null model, both adapters are set to null, which detaches the lists.
        if((6 & l) != 0) {
            this.primaryList.setAdapter(listAdapter);
            this.secondaryList.setAdapter(videoAdapter);
        }
    }
}
