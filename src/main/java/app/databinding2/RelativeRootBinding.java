/*
 * Base binding whose only stored view is a RelativeLayout root; the constructor forwards the usual
 * arguments to ViewDataBinding and keeps that layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBinding extends ViewDataBinding{

    public final RelativeLayout rootLayout;


    public RelativeRootBinding(Object bindingComponent, View root, int localFieldCount, final RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
