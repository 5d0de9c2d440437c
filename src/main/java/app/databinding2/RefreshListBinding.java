/*
 * Abstract base for a list screen holding a RecyclerView and a SmartRefreshLayout, driven by a
 * FollowerListViewModel that subclasses receive through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.viewmodel.FollowerListViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Nullable
    public FollowerListViewModel viewModel;

    /**
     * Both views are fixed here and declared non-null; the view model arrives later through the
     * setter.
     */
    public RefreshListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable FollowerListViewModel viewModel);
}
