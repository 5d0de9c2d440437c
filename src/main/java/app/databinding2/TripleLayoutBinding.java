/*
 * Base binding holding three LinearLayout rows and a count TextView; the constructor forwards the
 * component, root and observed-field count to ViewDataBinding and stores the four views in final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleLayoutBinding extends ViewDataBinding{

    public final TextView countText;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout firstRow;


    public TripleLayoutBinding(Object bindingComponent, View root, int localFieldCount, final LinearLayout firstRow, final LinearLayout secondRow, final LinearLayout thirdRow, final TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.countText = countText;
    }

}
