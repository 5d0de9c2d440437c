/*
 * Declares an abstract binding for a hashtag video list screen, keeping final references to two
 * header images, the header and content layouts, a RecyclerView, its refresh layout and an
 * empty-state text, plus a VideoPagingViewModel that subclasses set through setViewModel. The
 * constructor only stores the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.VideoPagingViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HashtagListBindingBase extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;

    public final RelativeLayout contentLayout;

    public final TextView emptyText;
    public final RelativeLayout headerLayout;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses must pass the views in this order; the two ImageViews and the two RelativeLayouts
     * share types, so a swap compiles without error.
     */
    public HashtagListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView leftImage,
                                  ImageView rightImage,
                                  RelativeLayout headerLayout,
                                  RelativeLayout contentLayout,
                                  RecyclerView recyclerView,
                                  SmartRefreshLayout refreshLayout,
                                  TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(VideoPagingViewModel viewModel);

    /**
     * Holds the last view model passed to setViewModel for subclasses to read when they bind.
     */
    public VideoPagingViewModel viewModel;
}
