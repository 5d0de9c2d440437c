/*
 * Abstract binding for a video tile: one final thumbnail ImageView set by the constructor, plus a
 * Video.Data slot that the implementation fills through setVideo and reads while binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.videos.Video;

public abstract class VideoBinding extends ViewDataBinding {

    public final ImageView mThumbnailImage;

    public Video.Data mVideo;

    public abstract void setVideo(Video.Data data);

    public VideoBinding(Object bindingComponent, View view, int localFieldCount, ImageView thumbnailImage) {
        super(bindingComponent, view, localFieldCount);
        this.mThumbnailImage = thumbnailImage;
    }
}
