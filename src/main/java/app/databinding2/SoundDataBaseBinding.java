/*
 * Abstract base for a sound detail screen: it fixes ten views at construction and holds a
 * VideoListViewModel in model and a Video.SoundData in soundData. Subclasses implement setModel
 * and setSoundData to store them and bind them to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvetor.wowtok.model.videos.Video;

import app.viewmodel.VideoListViewModel;

public abstract class SoundDataBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout favoriteLayout;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countView;

    @Nullable
    public VideoListViewModel model;

    public Video.SoundData soundData;

    /**
     * Order matters: backIcon and coverImage are both ImageViews, favoriteLayout, shareLayout and
     * listLayout are LinearLayouts, and titleView and countView are TextViews, so a swap would
     * still compile. SoundDetailBinding passes them by slot index.
     */
    public SoundDataBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView coverImage, LinearLayout favoriteLayout, RelativeLayout playLayout, LinearLayout shareLayout, LinearLayout listLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.coverImage = coverImage;
        this.favoriteLayout = favoriteLayout;
        this.playLayout = playLayout;
        this.shareLayout = shareLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.countView = countView;
    }

    public abstract void setModel(@Nullable VideoListViewModel model);

    public abstract void setSoundData(@Nullable Video.SoundData soundData);
}
