/*
 * Keeps two dirty bits in mDirtyFlags: 1 for a new view model and 2 for a full rebind.
 * executeBindings reads and clears them under the lock. Only if either bit is set does it give the
 * list the view model's videoAdapter, or null when there is no view model. setViewModel and
 * invalidateAll each set their bit and ask for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvetor.wowtok.R;

import app.adapters.ProfileVideosAdapter;
import app.viewmodel.UserProfile;

/**
 * Binds a profile's video grid (fragment_profile_videos); the only bound value is the RecyclerView's
 * adapter, the view model's videoAdapter.
 */
public class FragmentProfileVideosBinding extends RefreshRecyclerBinding {

    /**
     * The refresh layout is found by id in slot 2. The root (slot 0) and the RecyclerView (slot 1) are
     * found through tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll sets the flags to
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.refreshlout, 2);
    }

    public FragmentProfileVideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots, indexed as sViewsWithIds and the layout's tags
        // lay out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentProfileVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1],
                (SmartRefreshLayout) bindings[2]);
        // Clears the tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.list.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileVideosAdapter videoAdapter = null;
        UserProfile viewModel1 = this.viewModel;
        // Mask 3 keeps both bits. After invalidateAll the flags are 2, giving 2, so the adapter is
        // set even when no view model was set.
        long viewModelDirty = dirtyFlags & 3L;

        if (viewModelDirty != 0L && viewModel1 != null) {
            videoAdapter = viewModel1.videoAdapter;
        }

        if (viewModelDirty != 0L) {
            this.list.setAdapter(videoAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable UserProfile viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }
}
