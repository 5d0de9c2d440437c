/*
 * Abstract binding for a layout with an image, a relative root, a linear section, title and
 * subtitle text and a ViewPager, all fixed at construction. Its single variable, a
 * UserStateViewModel, is stored by subclasses through setViewModel; nothing in this class reads
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.UserStateViewModel;

public abstract class BasePagerBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final LinearLayout layoutLinear;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager viewPager;

    public UserStateViewModel viewModel;

    /**
     * The image parameter is spelled imageview in lower case but is stored in the imageView field.
     */
    public BasePagerBinding(Object bindingComponent, View root, int id, ImageView imageview, RelativeLayout rootLayout, LinearLayout layoutLinear, TextView titleText, TextView subtitleText, ViewPager viewPager) {
        super(bindingComponent, root, id);
        this.imageView = imageview;
        this.rootLayout = rootLayout;
        this.layoutLinear = layoutLinear;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(UserStateViewModel model);
}
