/*
 * Declares the binding for a text item: two views fixed at construction and one bound variable,
 * item. A subclass must accept the item through setItem and keep it in the item field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.LanguageItem;

public abstract class ItemTextBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView captionView;
    public final android.widget.TextView tagView;
    // variables
    public LanguageItem item;

    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
                , @NonNull android.widget.TextView captionView
                , @NonNull android.widget.TextView tagView
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionView = captionView;
        this.tagView = tagView;
    }
    public abstract void setItem(@Nullable LanguageItem item);

}
