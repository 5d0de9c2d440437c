/*
 * Abstract binding for a home screen layout. It stores eighteen views passed in by its subclass
 * and a bindable HomeViewModel field that the abstract setViewModel is declared to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

  @Bindable
  public HomeViewModel mViewModel;

  /**
   * Views are matched by position, and several are renamed on the way: likeText becomes likesText,
   * commentText becomes commentsText, mainLayout becomes contentLayout and viewDevider becomes
   * divider. Edits must follow the assignments below, not the parameter names.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView ivAvatar, ImageView ivCover, ImageView ivPlay, ImageView ivShare,
      ImageView moreImage, LinearLayout loutTab, LinearLayout mainLayout, TextView tvTitle,
      TextView tvSubtitle, TextView countText, TextView likeText, TextView commentText,
      TextView shareText, TextView followText, Toolbar toolBar, View viewDevider,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = btnAction;
    this.avatarImage = ivAvatar;
    this.coverImage = ivCover;
    this.playImage = ivPlay;
    this.shareImage = ivShare;
    this.moreImage = moreImage;
    this.tabLayout = loutTab;
    this.contentLayout = mainLayout;
    this.titleText = tvTitle;
    this.subtitleText = tvSubtitle;
    this.countText = countText;
    this.likesText = likeText;
    this.commentsText = commentText;
    this.sharesText = shareText;
    this.followText = followText;
    this.toolbar = toolBar;
    this.divider = viewDevider;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView sharesText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;
}
