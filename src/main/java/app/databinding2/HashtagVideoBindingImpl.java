/*
 * Binds a hashtag video cell. setData stores a Video.Data, marks bit 1 and asks for a rebind;
 * executeBindings later reads the stored video and sends its post image to the thumbnail. Every
 * method here that touches the flag word does so under synchronized(this).
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.alvetor.wowtok.model.videos.Video;

import app.main.ImageBindingAdapters;

/**
 * Passes the bound Video.Data's post image, together with the thumbnail view, to ImageBindingAdapters.loadImage.
 */
public class HashtagVideoBindingImpl extends HashtagVideoBinding {

    /**
     * The tagged root view, slot 0 of the mapBindings array.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Bit 1 marks a new video and bit 2 is what invalidateAll() sets; mask 3 covers both.
     */
    public long dirtyFlags = -1L;

    public HashtagVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with slot 0 the root layout and slot 1 the
        // thumbnail; no id map is passed, so both come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private HashtagVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.thumbnail.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Replaces the all-bits start value with 2 and schedules the first pass, which loads the
        // thumbnail even if setData is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video.Data video = this.video;
        java.lang.String videoPostImage = null;

        // With a null video, ImageBindingAdapters.loadImage is still called, with a null image string.
        if ((dirtyFlags & 3) != 0) {

            if (video != null) {
                videoPostImage = video.getPostImage();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.loadImage(this.thumbnail, videoPostImage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0l;
        }
    }

    @Override
    public void setData(@Nullable com.alvetor.wowtok.model.videos.Video.Data Video) {
        this.video = Video;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property listeners, then requestRebind schedules executeBindings; bit 1 on its
        // own already matches mask 3.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
