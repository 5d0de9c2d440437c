/*
 * Abstract binding for a hashtag video tile that exposes its thumbnail image and the Video.Data
 * item. Subclasses implement setData to store the item and refresh the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.videos.Video;

public abstract class HashtagVideoBinding extends ViewDataBinding {

    public Video.Data video;

    public final ImageView thumbnail;

    public HashtagVideoBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
    }

    public abstract void setData(Video.Data video);

}
