/*
 * Shows a video's post image in a tile's thumbnail. setVideo stores the item, raises dirty bit 1
 * and requests a rebind. executeBindings() takes and clears the flags under the lock and, when bit
 * 1 or 2 is set, passes the post image value to ImageBindingAdapters.loadImage. With no id table,
 * both views are located by their binding tags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.alvetor.wowtok.model.videos.Video;

import app.main.ImageBindingAdapters;


public class VideoBindingImpl extends VideoBinding {
    public long mDirtyFlags;
    public final RelativeLayout mRoot;

    public VideoBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private VideoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1]);
        // Replaced by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mThumbnailImage.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mRoot = relativeLayout;
        relativeLayout.setTag(null);
        // Storing the binding under the dataBinding tag lets the library look this instance up
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything dirty; setVideo raises bit 1, and executeBindings() tests both with mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always declines the change.
        return false;
    }

    @Override
    public void setVideo(Video.Data data) {
        this.mVideo = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: a setVideo call after an earlier pass leaves flags 1; 1 & 3 is nonzero, so the
        // item's post image is read and loaded.
        String postImage = null;
        Video.Data video = this.mVideo;
        // A null video leaves postImage null, and that null is still passed to loadImage below.
        if ((dirtyFlags & 3) != 0 && video != null) {
            postImage = video.getPostImage();
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.loadImage(this.mThumbnailImage, postImage);
        }
    }
}
