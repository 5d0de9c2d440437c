/*
 * Declares an abstract binding for the self_native_full layout that exposes its root layout,
 * title, subtitle, description and footer texts, icon and logo images and action button. It has no
 * variables or setters; the constructor only stores the views passed to it, so any content must be
 * put into these views by other code.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelfNativeFullBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ImageView logoImage;
    public final Button actionButton;

    public final TextView descriptionText;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    public final LinearLayout root;

    /**
     * The order differs from the field order; the four TextViews and two ImageViews share types,
     * so subclasses must keep this exact order or fields end up swapped without a compile error.
     */
    public SelfNativeFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout root,
                                    TextView titleText,
                                    ImageView iconImage,
                                    Button actionButton,
                                    ImageView logoImage,
                                    TextView descriptionText,
                                    TextView subtitleText,
                                    TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
