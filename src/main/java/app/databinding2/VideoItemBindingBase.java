/*
 * Base class for the video item binding. It keeps the description and like count views given at
 * construction and the current Video.Data, and leaves setVideoData to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.videos.Video;

public abstract class VideoItemBindingBase extends ViewDataBinding {

    public final TextView descriptionText;
    public final TextView likeCountText;
    /**
     * The subclass reads this field on every executeBindings pass.
     */
    public Video.Data videoData;

    public VideoItemBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TextView descriptionText, final TextView likeCountText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.likeCountText = likeCountText;
    }

    public abstract void setVideoData(final Video.Data videoData);

}
