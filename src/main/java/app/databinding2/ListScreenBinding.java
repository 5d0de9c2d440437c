/*
 * Declares the views of a list screen, a refresh layout, two recycler views, a root layout and two
 * text views, for a subclass to fill through the constructor; the feed view model is attached
 * through the abstract setViewModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.viewmodel.FeedViewModel;

public abstract class ListScreenBinding extends ViewDataBinding{


    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView secondaryList;
    public final LinearLayout rootLayout;
    public final RecyclerView primaryList;
    public final TextView titleText;


    public final TextView subtitleText;


    /**
     * Public and not final, unlike the views, so it can be replaced after construction.
     */
    public FeedViewModel viewModel;


    public ListScreenBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout rootLayout, final RecyclerView primaryList, final RecyclerView secondaryList, final SmartRefreshLayout refreshLayout, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(FeedViewModel viewModel);



}
