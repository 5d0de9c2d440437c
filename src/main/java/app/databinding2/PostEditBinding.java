/*
 * Abstract binding for the post-editing form. It keeps the form's eight views, including a
 * SocialEditText for the description and a language Spinner, plus a bindable PostVideoViewModel
 * field for the subclass's setViewModel to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PostVideoViewModel;

import com.alvetor.wowtok.customview.socialView.SocialEditText;

public abstract class PostEditBinding extends ViewDataBinding {

  @Bindable
  public PostVideoViewModel mViewModel;

  /**
   * Views are assigned by position, so a subclass must pass them in this order. Names change on
   * the way; for example, edtDescription becomes descriptionEdit and tvCommentCount becomes
   * commentCountText.
   */
  public PostEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, SocialEditText edtDescription, ImageView imgClose, ImageView ivThumb,
      Spinner languageSpinner, RelativeLayout loutHead, TextView tvCommentCount,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnSubmit;
    this.descriptionEdit = edtDescription;
    this.closeImage = imgClose;
    this.thumbImage = ivThumb;
    this.languageSpinner = languageSpinner;
    this.headLayout = loutHead;
    this.commentCountText = tvCommentCount;
    this.privacyText = tvPrivacy;
  }

  public abstract void setViewModel(@Nullable PostVideoViewModel viewModel);

  @NonNull
  public final Button submitButton;

  @NonNull
  public final SocialEditText descriptionEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView privacyText;
}
