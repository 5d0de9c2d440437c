/*
 * Abstract binding that holds a single ImageView, assigned once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public final ImageView mImage;

    public ThumbnailBinding(Object bindingComponent, View view, int localFieldCount, ImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.mImage = image;
    }
}
