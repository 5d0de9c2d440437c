/*
 * Abstract binding for a tabbed screen that keeps a SwipeRefreshLayout, two tab labels and a
 * CustomViewPager as final fields. It declares no bound variables, so subclasses such as
 * HomeTabsBinding only manage dirty flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvetor.wowtok.customview.CustomViewPager;

public abstract class BaseTabsBinding extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;
    public final TextView tabFollowing;
    public final TextView tabForYou;
    public final CustomViewPager viewPager;

    public BaseTabsBinding(Object bindingComponent, View root, int id, SwipeRefreshLayout refreshLayout, TextView tabFollowing, TextView tabForYou, CustomViewPager viewPager) {
        super(bindingComponent, root, id);
        this.refreshLayout = refreshLayout;
        this.tabFollowing = tabFollowing;
        this.tabForYou = tabForYou;
        this.viewPager = viewPager;
    }
}
