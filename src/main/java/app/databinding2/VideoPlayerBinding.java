/*
 * Abstract binding holding a PlayerView and two bindable click listeners, one for closing and one
 * for playing. Each listener has its own abstract setter for a subclass, and both setters are
 * declared to accept null.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

  @Bindable
  public android.view.View.OnClickListener mCloseClickListener;

  @Bindable
  public android.view.View.OnClickListener mPlayClickListener;

  /**
   * The component, root and local field count go straight to ViewDataBinding; only the PlayerView
   * is kept here.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setCloseClickListener(
      @Nullable android.view.View.OnClickListener closeClickListener);

  public abstract void setPlayClickListener(
      @Nullable android.view.View.OnClickListener playClickListener);

  @NonNull
  public final PlayerView playerView;
}
