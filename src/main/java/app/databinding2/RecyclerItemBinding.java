/*
 * Binds a layout whose root is itself a RecyclerView, giving it the imageAdapter of a
 * SearchViewModel. setModel sets bit 1 and invalidateAll bit 2; executeBindings replaces the
 * adapter when either is pending and does nothing otherwise.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageListAdapter;
import app.viewmodel.SearchViewModel;

public class RecyclerItemBinding extends ItemAdapterBinding  {

    @NonNull
    public final RecyclerView mboundView0;
    public long mDirtyFlags = -1L;

    public RecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Stays null when no model is set, which removes any adapter from the RecyclerView.
        ImageListAdapter vmImageAdapter=null;

        SearchViewModel viewModel1 = this.viewModel;

        // Mask 3 covers setModel and invalidateAll. imageAdapter is read only here, so assigning a
        // new adapter on the model has no effect until setModel is called again.
        long dirtyFlags1 = dirtyFlags & 3L;

        if(dirtyFlags1 != 0L && viewModel1 != null){
            vmImageAdapter = viewModel1.imageAdapter;
        }
        if(dirtyFlags1 != 0L) {
            this.mboundView0.setAdapter(vmImageAdapter);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are never handled.
        return false;
    }

    @Override
    public void setModel(@Nullable SearchViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
}
