/*
 * Base binding holding an icon, a title, a RelativeLayout content area, a NestedScrollView and a
 * RecyclerView; the constructor forwards the component, root and observed-field count to
 * ViewDataBinding and keeps the five views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding{

    public final NestedScrollView scrollView;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final RelativeLayout contentLayout;


    public final ImageView iconImage;


    public ScrollListBinding(Object bindingComponent, View root, int localFieldCount, final ImageView iconImage, final RelativeLayout contentLayout, final RecyclerView itemList, final NestedScrollView scrollView, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
