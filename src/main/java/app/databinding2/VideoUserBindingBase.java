/*
 * Abstract binding that pairs a bindable Video.Data with an action button, a PlayerView and a
 * title text. The abstract setVideoData, which accepts null, is declared for a subclass to assign
 * that data.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alvetor.wowtok.model.videos.Video;

public abstract class VideoUserBindingBase extends ViewDataBinding {

  @Bindable
  public Video.Data videoData;

  /**
   * btnAction and tvTitle are stored as actionButton and titleText; the PlayerView keeps its name.
   */
  public VideoUserBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, PlayerView playerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = btnAction;
    this.playerView = playerView;
    this.titleText = tvTitle;
  }

  public abstract void setVideoData(@Nullable Video.Data videoData);

  @NonNull
  public final Button actionButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView titleText;
}
