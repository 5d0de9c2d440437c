/*
 * Abstract binding for a follower row that holds the root LinearLayout and the Follower.Data item.
 * Subclasses implement setFollower to store the item and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.follower.Follower;

public abstract class FollowerItemBinding extends ViewDataBinding {

    public Follower.Data follower;

    public final LinearLayout rootLayout;


    public FollowerItemBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
    }

    public abstract void setFollower(Follower.Data follower);

}
