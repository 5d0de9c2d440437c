/*
 * Binds a tabbed screen: a TabLayout and a CustomViewPager passed to the base class, an included
 * progress layout, and a container whose visibility follows the SearchStateViewModel's
 * tabViewVisibility. Dirty bit 1 marks a change in that observed ObservableInt, bit 2 a new view
 * model, and bit 4 a full invalidation; executeBindings() applies the visibility when any of them
 * is set. The included binding is invalidated, checked for pending work and executed together with
 * this one, so both stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.customview.CustomViewPager;

import app.viewmodel.SearchStateViewModel;

public class TabsBindingImpl extends TabsBindingBase {
    /**
     * Describes the include: the view in slot 1 contains layout_progress, whose binding is stored
     * in slot 3 of the six mapped entries.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 and 5 are found by view id; the others come from binding tags or from the include.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final ImageOverlayBinding mIncludeProgress;
    public final RelativeLayout mboundView2;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"layout_progress"}, new int[]{3}, new int[]{R.layout.layout_progress});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.view_pager, 4);
        viewsWithIds.put(R.id.tabLout, 5);
    }

    public TabsBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 1 matches field id 0, the only one onFieldChange() handles.
        super(component, view, 1, (TabLayout) bindings[5], (CustomViewPager) bindings[4]);
        // Overwritten by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag(null);
        ImageOverlayBinding imageOverlayBinding = (ImageOverlayBinding) bindings[3];
        this.mIncludeProgress = imageOverlayBinding;
        // the included layout keeps a reference to its containing binding
        setContainedBinding(imageOverlayBinding);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must follow the mIncludeProgress assignment, since invalidateAll() calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidating the included binding too makes its next pass rebind everything as well.
        this.mIncludeProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if either this binding or the included one still has flags set.
        return this.mIncludeProgress.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTabViewModelTabViewVisibilityLocal((ObservableInt) object, fieldId);
    }

    private boolean onChangeTabViewModelTabViewVisibilityLocal(ObservableInt visibilityLocal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true after raising bit 1 tells the framework the change was handled and a
            // rebind is needed.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setTabViewModel(SearchStateViewModel searchStateViewModel) {
        this.tabViewModel = searchStateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableInt visibilityLocal = null;
        SearchStateViewModel tabViewModel = this.tabViewModel;
        if ((7 & dirtyFlags) != 0) {
            if (tabViewModel != null) {
                visibilityLocal = tabViewModel.tabViewVisibility;
            }
            // Moves the slot-0 listener to the current tabViewVisibility; with a null view model
            // or field nothing is registered, and no later change can reach onFieldChange().
            updateRegistration(0, visibilityLocal);
            if (visibilityLocal != null) {
                visibility = visibilityLocal.get();
            } else {
                // Example: with no view model the visibility is 0, View.VISIBLE, so the container
                // is shown.
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView2.setVisibility(visibility);
        }
        // Runs the included binding's pending pass even when this binding's own flags were clear.
        executeBindingsOn(this.mIncludeProgress);
    }
}
