/*
 * Holds the views of a list screen that has a search bar, with its input and icons, above a
 * SmartRefreshLayout that wraps a RecyclerView. A generated subclass supplies setViewModel. Every
 * view field is final and set once by the constructor; only mViewModel can change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.viewmodel.ContentListViewModel;

public abstract class CommentInputBinding extends ViewDataBinding {
    public final ImageView mClearIcon;
    public final EditText mSearchInput;
    public final ImageView mSearchIcon;
    public final RelativeLayout mSearchBar;
    public final SmartRefreshLayout mRefreshLayout;
    public final RecyclerView mRecyclerView;
    /**
     * Written by the subclass's setViewModel; null until then.
     */
    public ContentListViewModel mViewModel;

    public abstract void setViewModel(ContentListViewModel contentListViewModel);

    /**
     * searchIcon and clearIcon are both ImageViews taken by position; swapping them compiles but
     * stores the wrong view.
     */
    public CommentInputBinding(Object bindingComponent, View view, int localFieldCount, EditText searchInput, ImageView searchIcon, ImageView clearIcon, RelativeLayout searchBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // super must run first, so the base binding is set up before any view field is assigned.
        super(bindingComponent, view, localFieldCount);
        this.mSearchInput = searchInput;
        this.mSearchIcon = searchIcon;
        this.mClearIcon = clearIcon;
        this.mSearchBar = searchBar;
        this.mRefreshLayout = refreshLayout;
        this.mRecyclerView = recyclerView;
    }
}
