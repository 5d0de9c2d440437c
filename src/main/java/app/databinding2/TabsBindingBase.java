/*
 * Base class for a binding with a TabLayout and a CustomViewPager given at construction, plus a
 * SearchStateViewModel variable. setTabViewModel is left abstract for a subclass to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.alvetor.wowtok.customview.CustomViewPager;

import app.viewmodel.SearchStateViewModel;

public abstract class TabsBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;
    /**
     * A public, mutable field that holds the tab state model for the subclass to read during
     * binding.
     */
    public SearchStateViewModel tabViewModel;

    public TabsBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TabLayout tabLayout, final CustomViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabViewModel(final SearchStateViewModel tabViewModel);

}
