/*
 * Abstract base for a music screen binding: it fixes six header views at construction and holds a
 * ProfileViewModel and a click listener, which subclasses receive through the two abstract
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

public abstract class MusicBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView menuIcon;

    @Nullable
    public ProfileViewModel viewModel;

    public View.OnClickListener clickListener;

    /**
     * Five of these parameters are ImageViews, so a subclass must keep this exact order; a swap
     * would still compile and bind the wrong icon.
     */
    public MusicBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView playIcon, ImageView favoriteIcon, ImageView shareIcon, RelativeLayout container, ImageView menuIcon) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.playIcon = playIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.container = container;
        this.menuIcon = menuIcon;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
