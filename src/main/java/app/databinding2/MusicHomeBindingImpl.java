/*
 * Binds the music home screen, which holds three included category layouts inside its content
 * layout. mapBindings collects views and child bindings once, using INCLUDES for the children and
 * the id map for four more views. The screen binds no expression of its own. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the three children, so they are
 * refreshed along with it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

public class MusicHomeBindingImpl extends CardLayoutBindingBase  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Nine slots, matching the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The includes sit inside the view at slot 1, the content layout. Their bindings are
        // placed at slots 2, 3 and 4, and all three come from the same category layout.
        INCLUDES.setIncludes(1
                , new String[]{"item_music_category", "item_music_category", "item_music_category"}
                , new int[]{2, 3, 4}
                , new int[]{R.layout.item_music_category, R.layout.item_music_category, R.layout.item_music_category});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.line, 5);
        SPARSE_VIEW_IDS.put(R.id.lout_search, 6);
        SPARSE_VIEW_IDS.put(R.id.img_search, 7);
        SPARSE_VIEW_IDS.put(R.id.lout_banner, 8);
    }
    // dirty flags; starts with every bit set
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    // included layouts
    public final ItemMusicCategoryBinding categoryFirst;
    public final ItemMusicCategoryBinding categorySecond;
    public final ItemMusicCategoryBinding categoryThird;

    public MusicHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEW_IDS));
    }

    private MusicHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 5, 8 and 6 are passed up in the order CardLayoutBindingBase's constructor takes
        // them: the img_search, line, lout_banner and lout_search views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.categoryFirst = (app.databinding2.ItemMusicCategoryBinding) bindings[2];
        // Registers the child with this binding as its container, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.categoryFirst);
        this.categorySecond = (app.databinding2.ItemMusicCategoryBinding) bindings[3];
        setContainedBinding(this.categorySecond);
        this.categoryThird = (app.databinding2.ItemMusicCategoryBinding) bindings[4];
        setContainedBinding(this.categoryThird);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated before this binding requests its own rebind, so the coming
        // pass finds them dirty too.
        categoryFirst.invalidateAll();
        categorySecond.invalidateAll();
        categoryThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the screen; the checks stop at the first
        // child that has some.
        if (categoryFirst.hasPendingBindings()) {
            return true;
        }
        if (categorySecond.hasPendingBindings()) {
            return true;
        }
        if (categoryThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()  {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child runs its own pending pass, in the order first, second, third.
        categoryFirst.executePendingBindings();
        categorySecond.executePendingBindings();
        categoryThird.executePendingBindings();
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
