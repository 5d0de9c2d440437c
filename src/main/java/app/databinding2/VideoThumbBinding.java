/*
 * Abstract binding for a video thumbnail item. It keeps the thumbnail image, a play image and a
 * title text, plus a bindable Video.Data that the abstract setVideoData is declared to supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.videos.Video;

public abstract class VideoThumbBinding extends ViewDataBinding {

  @Bindable
  public Video.Data mVideoData;

  /**
   * ivThumb is stored as thumbnailImage; the other two views keep their names.
   */
  public VideoThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb, ImageView playImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = ivThumb;
    this.playImage = playImage;
    this.titleText = titleText;
  }

  public abstract void setVideoData(@Nullable Video.Data videoData);

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView titleText;
}
