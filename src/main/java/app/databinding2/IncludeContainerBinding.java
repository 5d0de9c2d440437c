/*
 * Declares an abstract binding that holds a frame LinearLayout and the binding of an included
 * self_native_full layout, which the constructor attaches as a child.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeContainerBinding extends ViewDataBinding {

    public final SelfNativeFullBinding includedItem;

    public final LinearLayout frameLayout;

    public IncludeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout frameLayout,
                                      SelfNativeFullBinding includedItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includedItem = includedItem;
        // Skipped when no included binding is given; otherwise the child is linked to this binding
        // so it can report changes and rebind through it.
        if ((includedItem != null)) {
            setContainedBinding(includedItem);
        }
    }
}
