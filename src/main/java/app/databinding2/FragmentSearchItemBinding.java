/*
 * Holds the views of a search result page for a subclass that binds data. The constructor stores
 * the three views passed in. The viewModel and searchResult fields are never written here and stay
 * null until a subclass or caller assigns them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.search.SearchResultFragment;
import app.viewmodel.SearchResultsViewModel;

/**
 * Base binding of a search result page (fragment_search_item): a refreshable list and the view shown
 * when the list is empty.
 */
public abstract class FragmentSearchItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public SearchResultsViewModel viewModel;
    public SearchResultFragment searchResult;

    /**
     * The views arrive already cast, in the order container, list, refresh layout. localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    public FragmentSearchItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable SearchResultsViewModel viewModel);

    public abstract void setSearchResult(@Nullable SearchResultFragment searchResult);
}
