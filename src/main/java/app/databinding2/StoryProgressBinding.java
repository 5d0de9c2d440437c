/*
 * Abstract binding for a story item built from a CardView, a thumbnail image, an avatar image, a
 * LinearLayout and a SegmentedProgressBar. It has no data variables, so the fields only give
 * callers direct access to those views once a subclass has mapped them from the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar;

public abstract class StoryProgressBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageView thumbnail;

    public final ImageView avatar;

    public final LinearLayout progressLayout;

    public final SegmentedProgressBar storyProgressBar;


    public StoryProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                CardView cardView, ImageView thumbnail, ImageView avatar, LinearLayout progressLayout, SegmentedProgressBar storyProgressBar) {
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.progressLayout = progressLayout;
        this.storyProgressBar = storyProgressBar;
    }

}
