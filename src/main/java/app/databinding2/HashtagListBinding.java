/*
 * Binds the hashtag video list screen to a VideoPagingViewModel. The title and subtitle both show
 * the query with a "#" prefix, and the recycler view gets the view model's video adapter.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings redo
 * all three assignments together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvetor.wowtok.R;

import app.adapters.SearchVideosAdapter;
import app.viewmodel.VideoPagingViewModel;

public class HashtagListBinding extends HashtagListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        HashtagListBinding.sViewsWithIds.put(R.id.lout_header, 4);
        HashtagListBinding.sViewsWithIds.put(R.id.img_back, 5);
        HashtagListBinding.sViewsWithIds.put(R.id.lout_hashHead, 6);
        HashtagListBinding.sViewsWithIds.put(R.id.img_tag, 7);
        HashtagListBinding.sViewsWithIds.put(R.id.tv_video_count, 8);
        // Slots 1, 2 and 3 (title, subtitle and recycler) are not listed here, so they are located
        // through their tags, which the constructor then clears.
        HashtagListBinding.sViewsWithIds.put(R.id.refreshlout, 9);
    }

    public final RelativeLayout rootLayout;
    public final TextView hashtagSubtitle;
    public final TextView hashtagTitle;
    public long dirtyFlags = -1L;

    public HashtagListBinding(final DataBindingComponent bindingComponent, final View root) {
        // A size of 10 covers slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, HashtagListBinding.sViewsWithIds));
    }

    private HashtagListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives the back image, tag image, hashtag header, outer header,
        // recycler, refresh layout and video count. This class keeps the root and the two text
        // views it writes.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[7], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[9], (TextView) bindings[8]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hashtagTitle = (TextView) bindings[1];
        this.hashtagTitle.setTag(null);
        this.hashtagSubtitle = (TextView) bindings[2];
        this.hashtagSubtitle.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final VideoPagingViewModel viewModel) {
        // The model is stored before the flag is set, so the scheduled rebind reads this model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VideoPagingViewModel viewModel = this.viewModel;
        String tag = null;
        SearchVideosAdapter adapter = null;
        // Both the setter bit 0x1 and the invalidation bit 0x2 fall inside mask 0x3.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (viewModel != null) {
                adapter = viewModel.videoAdapter;
                // With a null model, both the adapter and the query stay null, and the recycler's
                // adapter is set to null below.
                tag = viewModel.query;
            }
            // For example, the query "travel" gives "#travel" for both the title and the subtitle.
            tag = "#" + tag;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.hashtagTitle, tag);
            TextViewBindingAdapter.setText(this.hashtagSubtitle, tag);
            // The list contents come from the model's adapter, so replacing the model swaps the
            // whole list.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
