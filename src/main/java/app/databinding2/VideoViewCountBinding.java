/*
 * Binds a Video.Data item's post image URL and view count into two views of a small tile, while
 * VideoThumbBinding holds the fields. setVideoData sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2, and each of them schedules a rebind. executeBindings takes and clears the flags under the
 * lock. If either bit was set, it writes both views, using null for each when the item is null.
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

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import app.main.ImageBindingAdapters;


public class VideoViewCountBinding extends VideoThumbBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // img_play is the only id-mapped view, in slot 3. Slot 0 is the root, and slots 1 and 2
        // come from binding tags.
        VIEW_INDEXES.put(R.id.img_play, 3);
    }
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public VideoViewCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEXES));
    }

    private VideoViewCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);

        this.playImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video.Data videoData = this.mVideoData;
        String postImageUrl = null;
        long changedFlags = dirtyFlags & 0x3L;
        String postViewCount;
        // Both conditions are needed: without a change the values stay null and are unused, and
        // with a null item both views receive null.
        if (changedFlags != 0 && videoData != null) {
            postImageUrl = videoData.getPostImage();
            postViewCount = videoData.getPostViewCount();
        } else {
            postViewCount = null;
        }

        // The write gate is the same changedFlags value computed from bits 0x1 and 0x2, so a pass
        // with no change leaves the views alone.
        if (changedFlags != 0) {
            ImageBindingAdapters.loadImage(this.playImage, postImageUrl);
            TextViewBindingAdapter.setText(this.titleText, postViewCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideoData(Video.Data videoData) {
        // The item goes into mVideoData, the field executeBindings reads.
        // notifyPropertyChanged(14) then alerts property listeners before a rebind is scheduled.
        this.mVideoData = videoData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
