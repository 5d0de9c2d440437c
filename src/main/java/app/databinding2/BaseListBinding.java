/*
 * Abstract binding that only keeps the layout's RecyclerView as a final field, passing the
 * component, root and id up to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public BaseListBinding(Object bindingComponent, View root, int id, RecyclerView recyclerView) {
        super(bindingComponent, root, id);
        this.recyclerView = recyclerView;
    }
}
