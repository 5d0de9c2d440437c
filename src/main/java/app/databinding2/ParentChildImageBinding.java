/*
 * Abstract base for ChildImageBinding that keeps two image views and their RelativeLayout
 * container. ChildImageBinding passes the iv_child view as leftImage and the iv_parent view as
 * rightImage, and binds no data to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ParentChildImageBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final RelativeLayout container;


    public ParentChildImageBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView leftImage, ImageView rightImage, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }

}
