/*
 * Abstract binding with no data variables that only holds three views of its layout: a left icon,
 * a right icon and their RelativeLayout container. A subclass hands these in after it maps the
 * inflated view tree.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RelativeLayout container;


    public ImageOverlayBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView leftIcon, ImageView rightIcon, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
    }

}
