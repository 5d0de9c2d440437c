/*
 * Keeps a RecyclerView's adapter in step with a CoinPlanViewModel. setViewModel stores the model,
 * sets bit 1 and asks for a rebind, and executeBindings reads planAdapter from the model and sets
 * it on the list. planAdapter is read only during a pass and is not observed, so a later
 * reassignment shows only after another setViewModel or invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.adapters.CoinPlansAdapter;
import app.viewmodel.CoinPlanViewModel;

/**
 * Sets the RecyclerView adapter from CoinPlanViewModel.planAdapter.
 */
public class RecyclerBindingImpl extends RecyclerListBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Bit 1 marks a new view model and bit 2 is what invalidateAll() sets; mask 3 covers both.
     */
    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both tagged: slot 0 is the root LinearLayout and slot 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinPlanViewModel viewModel = this.viewModel;
        CoinPlansAdapter plansAdapter = null;

        if ((dirtyFlags & 3) != 0) {

            // A null view model leaves plansAdapter null, and setAdapter(null) then detaches
            // whatever adapter the list had.
            if (viewModel != null) {
                plansAdapter = viewModel.planAdapter;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Also runs on the first pass, through the 2 set by invalidateAll(), so the list gets
            // an adapter, or null, before any view model is set.
            this.list.setAdapter(plansAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public void setViewModel(@Nullable CoinPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
