/*
 * Declares the search screen binding. It holds nine views fixed at construction and reached
 * through public final fields, and one bound variable, viewModel. A subclass must accept the view
 * model through setViewModel and keep it in the viewModel field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ExploreViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView searchIcon;
    public final android.widget.ImageView qrIcon;
    public final android.widget.ImageView bannerImage;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.RelativeLayout posterLayout;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    // variables
    public ExploreViewModel viewModel;

    /**
     * Parameters arrive in a different order from the fields: the second argument is stored as
     * bannerImage and the fourth as searchIcon. A subclass must pass views by parameter position,
     * and two same-typed views in swapped positions still compile but land in each other's fields.
     */
    public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                , @NonNull android.widget.EditText etSearch
                , @NonNull android.widget.ImageView imgBanner
                , @NonNull android.widget.ImageView imgQr
                , @NonNull android.widget.ImageView imgSearch
                , @NonNull android.widget.RelativeLayout loutPoster
                , @NonNull android.widget.LinearLayout loutSearch
                , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
                , @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshlout
                , @NonNull androidx.core.widget.NestedScrollView scrollView
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = etSearch;
        this.searchIcon = imgSearch;
        this.qrIcon = imgQr;
        this.bannerImage = imgBanner;
        this.searchLayout = loutSearch;
        this.posterLayout = loutPoster;
        this.resultList = recyclerView;
        this.refreshLayout = refreshlout;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(@Nullable ExploreViewModel viewModel);

}
