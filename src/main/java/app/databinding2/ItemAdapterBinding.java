/*
 * Abstract base for bindings fed by a SearchViewModel; setModel is the entry point, and
 * RecyclerItemBinding stores the model in viewModel and schedules a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SearchViewModel;

public abstract class ItemAdapterBinding extends ViewDataBinding {

    @Nullable
    public SearchViewModel viewModel;

    public ItemAdapterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable SearchViewModel model);
}
