/*
 * Binds one Video.Data item to a user card showing the post image, profile picture, full name,
 * verified icon and an @-prefixed user name in the title text. setVideoData stores the item and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2, and each of them schedules a rebind.
 * executeBindings takes and clears the flags under the lock. When either bit was set, it reads the
 * item once and writes the five views. The follow button and player view go to
 * VideoUserBindingBase but are not written here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import app.main.ImageBindingAdapters;

public class VideoUserBinding extends VideoUserBindingBase {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // player_view and btn_follow fill slots 6 and 7. Slots 0 to 5 are located through binding
        // tags and so have their tags cleared in the constructor.
        VIEW_INDEXES.put(R.id.player_view, 6);
        VIEW_INDEXES.put(R.id.btn_follow, 7);
    }
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind. The -1 start keeps hasPendingBindings true
     * until invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final ImageView postImage;
    public final ImageView userProfileImage;
    public final TextView fullNameText;
    public final ImageView verifiedIcon;

    public VideoUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }

    private VideoUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (btn_follow), slot 6 (player_view) and slot 4, the title text, go to the base
        // class in that order.
        super(bindingComponent, root, 0, (Button) bindings[7], (PlayerView) bindings[6], (TextView) bindings[4]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postImage = (ImageView) bindings[1];
        this.postImage.setTag(null);
        this.userProfileImage = (ImageView) bindings[2];
        this.userProfileImage.setTag(null);
        this.fullNameText = (TextView) bindings[3];
        this.fullNameText.setTag(null);
        this.verifiedIcon = (ImageView) bindings[5];
        this.verifiedIcon.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset happen in one locked step, so a setVideoData call during this pass
            // re-marks bit 0x1 for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video.Data videoData = this.videoData;
        int verifiedIconVisibility = View.VISIBLE;
        // Only the non-null item branch assigns the post image URL, so a null item loads a null
        // URL into the post image.
        String postImageUrl = null;
        long changedFlags = dirtyFlags & 0x3L;
        String userProfile;
        String fullName;
        String titleTextVideoDataUserName;
        if (changedFlags != 0) {
            boolean verified;
            String userName;
            if (videoData != null) {
                verified = videoData.isVerified();
                postImageUrl = videoData.getPostImage();
                userName = videoData.getUserName();
                userProfile = videoData.getUserProfile();
                fullName = videoData.getFullName();
            } else {
                verified = false;
                fullName = null;
                userName = null;
                userProfile = null;
            }
            if (changedFlags != 0) {
                dirtyFlags |= verified ? 0x8L : 0x4L;
            }
            // A verified item keeps the icon VISIBLE, while an unverified or null item sets it to
            // GONE.
            if (!verified) {
                verifiedIconVisibility = View.GONE;
            }
            // A null item or user name yields "@null" through string concatenation.
            titleTextVideoDataUserName = "@" + userName;
        } else {
            fullName = null;
            titleTextVideoDataUserName = null;
            userProfile = null;
        }

        // With neither bit 0x1 nor 0x2 set nothing changed, so the views keep their previous
        // content and the placeholder nulls above are never written.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadPostImage(this.postImage, postImageUrl);
            ImageBindingAdapters.loadProfileImage(this.userProfileImage, userProfile);
            TextViewBindingAdapter.setText(this.fullNameText, fullName);
            this.verifiedIcon.setVisibility(verifiedIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextVideoDataUserName);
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
    public void setVideoData(Video.Data videoData) {
        // notifyPropertyChanged with id 14 informs property listeners on this binding, and then
        // requestRebind schedules executeBindings with bit 0x1 set.
        this.videoData = videoData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
