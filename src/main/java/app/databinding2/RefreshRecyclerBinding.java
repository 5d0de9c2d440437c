/*
 * Abstract binding for a pull-to-refresh list that holds an outer LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and a UserProfile view model. Subclasses map these views from
 * the inflated layout and pass them in constructor order. They also implement setViewModel to
 * store and apply the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.viewmodel.UserProfile;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    public UserProfile viewModel;

    public final LinearLayout container;

    public final RecyclerView list;

    public final SmartRefreshLayout refreshLayout;


    public RefreshRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout container, RecyclerView list, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(UserProfile viewModel);

}
