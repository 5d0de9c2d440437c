/*
 * Binds one explore row for a hashtag: a text view shows the hashtag name with a leading '#', and
 * the list receives the HashtagAdapter given as the view model. setData and setViewModel store
 * their values in fields of BaseExploreBinding, set bits 0x1 and 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings snapshots and clears the bits, then updates the text
 * when the data or a full refresh is pending and the adapter when the view model or a full refresh
 * is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HashtagAdapter;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.Explore;

public class ExploreHashtagBinding extends BaseExploreBinding {

    /**
     * Gives slots 3 to 7 to views found by id; slots 0 to 2, the root, the hashtag text and the
     * list, are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lout_main, 3);
        sViewsWithIds.put(R.id.lout_head, 4);
        sViewsWithIds.put(R.id.img_hash, 5);
        sViewsWithIds.put(R.id.tv_hashVid_count, 6);
        sViewsWithIds.put(R.id.lout_view_all, 7);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final RecyclerView hashtagList;

    public ExploreHashtagBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ExploreHashtagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[5],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[1]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hashtagList = (RecyclerView) bindings[2];
        this.hashtagList.setTag(null);
        this.commentText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Explore.Data data) {
        this.exploreData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HashtagAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exploreName = null;
        Explore.Data exploreData = this.exploreData;
        HashtagAdapter viewModel = this.viewModel;

        // 0x5 is the data bit 0x1 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            if (exploreData != null) {
                exploreName = exploreData.getHashTagName();
            }
            // The prefix is added even when no name was found: null data or a null name gives the
            // text "#null", since string concatenation writes null as that word.
            exploreName = "#" + exploreName;
        }

        // 0x6 covers a new adapter or a full refresh; setting the adapter replaces whatever the
        // list had, and a null one clears it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.hashtagList.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, exploreName);
        }
    }

}
