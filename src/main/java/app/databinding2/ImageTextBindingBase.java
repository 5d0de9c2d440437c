/*
 * Base binding that holds an icon view and a label text view, both passed in at construction. It
 * declares no variables or setters of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelText;

    public ImageTextBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
