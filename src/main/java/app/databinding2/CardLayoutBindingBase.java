/*
 * Abstract data-binding base for a card layout: it keeps an image view and three layouts (two
 * linear, one relative) as public final fields, filled once from the views a subclass hands to the
 * constructor. It declares no bound variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.RelativeLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;

    /**
     * The views are stored exactly as passed, with no checks.
     */
    public CardLayoutBindingBase(Object _bindingComponent, View _root,
          int localFieldCount,  android.widget.ImageView imageView,  android.widget.LinearLayout firstLayout,  android.widget.RelativeLayout secondLayout,  android.widget.LinearLayout thirdLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

}
