/*
 * Binds one Video.Data item to the video layout: avatar, like state, sound image, sound title,
 * @-prefixed user name, verified icon, comment count, description, view count and post image.
 * setData stores the item and sets dirty bit 0x1, while invalidateAll sets bit 0x2, and each of
 * them schedules executeBindings. That method takes and clears the flags under the lock. If bit
 * 0x1 or 0x2 was set, it reads every value from the item once and writes all ten views. The
 * player, the buttons and the download and like count texts are only mapped here and get no value
 * from the item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;
import com.alvetor.wowtok.customview.socialView.SocialTextView;
import com.alvetor.wowtok.model.videos.Video;

import app.main.ApiClient;
import app.main.ImageBindingAdapters;

public class VideoDetailBinding extends VideoDetailBindingBase {

    /**
     * These ids fill slots 11 to 21. Slots 1 to 10 are found through binding tags in the layout,
     * which is why the constructor clears exactly those tags along with the root in slot 0.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.player_view, 11);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.lout_user, 12);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.img_sendBubble, 13);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.tv_likeCount, 14);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.img_comment, 15);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.img_download, 16);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.tv_download_count, 17);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.img_view, 18);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.img_share, 19);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.img_sound, 20);
        VIEW_INDEXES.put(com.alvetor.wowtok.R.id.rtl, 21);
    }
    /**
     * Bit 0x1 marks a new item from setData and bit 0x2 a full rebind. The -1 start keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final ImageView soundImage;
    public final TextView userNameText;
    public final ImageView verifiedIcon;

    public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 22-slot array: slot 0 is the root, slots 1 to 10 hold the tagged
        // views and slots 11 to 21 hold the views listed in VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_INDEXES));
    }

    private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the VideoDetailBindingBase constructor order. The like button is slot 7,
        // comment count text slot 8, view count text slot 9 and post image slot 1. Download count
        // and like count texts come from slots 17 and 14.
        super(bindingComponent, root, 0, (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[19], (RelativeLayout) bindings[20], (ImageView) bindings[2], (ImageView) bindings[18], (LikeButton) bindings[7], (LinearLayout) bindings[12], (PlayerView) bindings[11], (RelativeLayout) bindings[21], (TextView) bindings[8], (SocialTextView) bindings[5], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[9], (ImageView) bindings[1]);

        this.userAvatar.setTag(null);
        this.likeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.soundImage = (ImageView) bindings[10];
        this.soundImage.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.verifiedIcon = (ImageView) bindings[4];
        this.verifiedIcon.setTag(null);
        this.commentCountText.setTag(null);
        this.descriptionText.setTag(null);
        this.soundTitleText.setTag(null);
        this.viewCountText.setTag(null);
        this.postImage.setTag(null);
        // Storing this binding on the root under the library's dataBinding tag lets
        // DataBindingUtil.getBinding return it from the view. invalidateAll then schedules the
        // first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setData call arriving during this
            // pass sets bit 0x1 again and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local, so every view in this pass is filled from the same
        // item.
        Video.Data video = this.video;
        // The two image URLs start null because only the non-null item branch assigns them, so a
        // null item loads both images with null.
        String videoUserProfileString = null;
        String videoSoundImageString = null;
        long changedFlags = dirtyFlags & 0x3L;
        String videoPostViewCount;
        String videoSoundTitle;
        String videoPostDescription;
        String commentCount;
        boolean videoVideoIsLiked;
        int verifiedIconVisibility;
        String videoPostImageString;
        String atUserName;
        if (changedFlags != 0) {
            boolean verified;
            int postCommentsCount;
            String userName;
            if (video != null) {
                videoPostImageString = video.getPostImage();
                userName = video.getUserName();
                videoPostViewCount = video.getPostViewCount();
                videoVideoIsLiked = video.getVideoIsLiked();
                videoSoundTitle = video.getSoundTitle();
                verified = video.isVerified();
                videoPostDescription = video.getPostDescription();
                postCommentsCount = video.getPostCommentsCount();
                videoUserProfileString = video.getUserProfile();
                videoSoundImageString = video.getSoundImage();
            } else {
                videoVideoIsLiked = false;
                verified = false;
                postCommentsCount = 0;
                userName = null;
                videoPostImageString = null;
                videoPostViewCount = null;
                videoSoundTitle = null;
                videoPostDescription = null;
            }
            if (changedFlags != 0) {
                dirtyFlags |= verified ? 0x8L : 0x4L;
            }
            atUserName = "@" + userName;
            verifiedIconVisibility = verified ? View.VISIBLE : View.GONE;
            // The raw comment count is turned into display text by ApiClient.formatCount, and a
            // null item passes 0.
            commentCount = ApiClient.formatCount(postCommentsCount);
        } else {
            atUserName = null;
            videoPostViewCount = null;
            videoPostImageString = null;
            videoSoundTitle = null;
            commentCount = null;
            videoPostDescription = null;
            verifiedIconVisibility = View.VISIBLE;
            videoVideoIsLiked = false;
        }

        // Re-tests the original two bits, and the 0x4 or 0x8 bit added above does not affect the
        // result. For example, flags of 0x2 from invalidateAll pass this check, while 0x0 skips
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadProfileImage(this.userAvatar, videoUserProfileString);
            // setLiked mirrors the item's liked state on every pass, so the button's state is
            // overwritten whenever the item is rebound.
            this.likeButton.setLiked(videoVideoIsLiked);
            ImageBindingAdapters.loadProfileImage(this.soundImage, videoSoundImageString);
            TextViewBindingAdapter.setText(this.userNameText, atUserName);
            this.verifiedIcon.setVisibility(verifiedIconVisibility);
            TextViewBindingAdapter.setText(this.commentCountText, commentCount);
            TextViewBindingAdapter.setText(this.descriptionText, videoPostDescription);
            TextViewBindingAdapter.setText(this.soundTitleText, videoSoundTitle);
            TextViewBindingAdapter.setText(this.viewCountText, videoPostViewCount);
            ImageBindingAdapters.loadPostImage(this.postImage, videoPostImageString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(Video.Data video) {
        // The field is written before bit 0x1 is set. notifyPropertyChanged with id 14 informs
        // property listeners on this binding, and then requestRebind schedules executeBindings.
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
