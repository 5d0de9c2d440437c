package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base binding of the intro slider (activity_slider): the pager and the skip text.
 */
public abstract class SplashPageBindingBase extends ViewDataBinding {

    public final TextView skipText;
    public final ViewPager viewPager;

    public SplashPageBindingBase(Object bindingComponent, View root, int localFieldCount, TextView skipText,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.skipText = skipText;
        this.viewPager = viewPager;
    }
}
