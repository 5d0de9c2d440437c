/*
 * Base for the comment sheet binding. It keeps nine views of the layout in final fields, each set
 * once from the constructor arguments, so code holding the binding can reach them without view
 * lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CommentSheetItemBinding extends ViewDataBinding {

  /**
   * Arguments are assigned by position. Three are TextViews and two each are RelativeLayouts and
   * LinearLayouts, so a subclass that passed them in a different order would still compile but
   * wire the wrong views. Field names also differ from parameter names; for example, loutUsername
   * goes to usernameLayout.
   */
  public CommentSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RelativeLayout loutAddComment, RelativeLayout loutCount,
      LinearLayout loutNoComments, LinearLayout loutUsername, NestedScrollView scrollView,
      TextView tvComment, TextView tvCommentCount, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = imgClose;
    this.addCommentLayout = loutAddComment;
    this.countLayout = loutCount;
    this.noCommentsLayout = loutNoComments;
    this.usernameLayout = loutUsername;
    this.scrollView = scrollView;
    this.commentText = tvComment;
    this.commentCountText = tvCommentCount;
    this.usernameText = tvUsername;
  }

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout addCommentLayout;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final LinearLayout noCommentsLayout;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView usernameText;
}
