/*
 * Abstract binding for a layout with one RecyclerView and a CoinPlanViewModel variable. Subclasses
 * implement setViewModel to store the model and refresh whatever views depend on it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CoinPlanViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public CoinPlanViewModel viewModel;

    public final RecyclerView list;


    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView list) {
        super(bindingComponent, root, localFieldCount);

        this.list = list;
    }

    public abstract void setViewModel(CoinPlanViewModel viewModel);

}
