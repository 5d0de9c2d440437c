/*
 * Abstract base for VideoDetailBinding that holds the Video.Data item and eighteen views of the
 * video layout, from the player and side toolbar to the like button and count texts. The
 * constructor only stores the views, so a subclass must supply them in exactly this parameter
 * order; VideoDetailBinding relies on that when it picks slots out of its mapped array. setData is
 * the subclass hook for storing a new item and scheduling a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;
import com.alvetor.wowtok.customview.socialView.SocialTextView;
import com.alvetor.wowtok.model.videos.Video;

public abstract class VideoDetailBindingBase extends ViewDataBinding {

    /**
     * Read by VideoDetailBinding.executeBindings. It may be null, in which case that method falls
     * back to false, zero and null values.
     */
    public Video.Data video;

    public final ImageView commentButton;

    public final ImageView downloadButton;

    public final ImageView sendBubbleButton;

    public final ImageView shareButton;

    /**
     * Receives the view with id img_sound from VideoDetailBinding.
     */
    public final RelativeLayout soundLayout;

    public final ImageView userAvatar;

    public final ImageView viewIcon;

    /**
     * VideoDetailBinding sets its liked state from the item on every bind.
     */
    public final LikeButton likeButton;

    public final LinearLayout userLayout;

    public final PlayerView playerView;

    public final RelativeLayout rightToolbar;

    public final TextView commentCountText;

    public final SocialTextView descriptionText;

    public final TextView downloadCountText;

    public final TextView likeCountText;

    public final TextView soundTitleText;

    public final TextView viewCountText;

    public final ImageView postImage;


    public VideoDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
                             ImageView commentButton, ImageView downloadButton, ImageView sendBubbleButton, ImageView shareButton, RelativeLayout soundLayout, ImageView userAvatar, ImageView viewIcon, LikeButton likeButton, LinearLayout userLayout, PlayerView playerView, RelativeLayout rightToolbar, TextView commentCountText, SocialTextView descriptionText, TextView downloadCountText, TextView likeCountText, TextView soundTitleText, TextView viewCountText, ImageView postImage) {
        super(bindingComponent, root, localFieldCount);

        this.commentButton = commentButton;
        this.downloadButton = downloadButton;
        this.sendBubbleButton = sendBubbleButton;
        this.shareButton = shareButton;
        this.soundLayout = soundLayout;
        this.userAvatar = userAvatar;
        this.viewIcon = viewIcon;
        this.likeButton = likeButton;
        this.userLayout = userLayout;
        this.playerView = playerView;
        this.rightToolbar = rightToolbar;
        this.commentCountText = commentCountText;
        this.descriptionText = descriptionText;
        this.downloadCountText = downloadCountText;
        this.likeCountText = likeCountText;
        this.soundTitleText = soundTitleText;
        this.viewCountText = viewCountText;
        this.postImage = postImage;
    }

    public abstract void setData(Video.Data video);

}
