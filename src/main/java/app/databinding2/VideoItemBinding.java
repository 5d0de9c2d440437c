/*
 * Binds one video item to a Video.Data. The post image, author profile image, author full name and
 * description all come from the data. The like count view is passed to the base class and is not
 * written here. setVideoData sets bit 0x1 and invalidateAll sets bit 0x2, and either bit makes
 * executeBindings refresh all four views at once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import app.main.ImageBindingAdapters;


public class VideoItemBinding extends VideoItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_likeCount is found by id. Slots 1 to 4 are taken from tags.
        VideoItemBinding.sViewsWithIds.put(R.id.tv_likeCount, 5);
    }

    public final TextView fullNameText;
    public final RelativeLayout rootLayout;
    public final ImageView postImage;
    public final ImageView userProfileImage;
    public long dirtyFlags = -1L;

    public VideoItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // A size of 6 covers slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VideoItemBinding.sViewsWithIds));
    }

    private VideoItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 4 is the description text and slot 5 is the like count. The base class owns both.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postImage = (ImageView) bindings[1];
        this.postImage.setTag(null);
        this.userProfileImage = (ImageView) bindings[2];
        this.userProfileImage.setTag(null);
        this.fullNameText = (TextView) bindings[3];
        this.fullNameText.setTag(null);
        // descriptionText is a base class field, but its tag is cleared here in the same way as
        // the views this class owns.
        this.descriptionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setVideoData(final Video.Data videoData) {
        // The data is stored before the flag is set, so the rebind it schedules reads this item.
        this.videoData = videoData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Video.Data videoData = this.videoData;
        String descriptionText = null;
        String postImageUrl = null;
        String userProfile = null;
        String fullName = null;
        // With null data, all four values stay null and are still written to the views below.
        if ((dirtyFlags & 0x3L) != 0x0L && videoData != null) {
            descriptionText = videoData.getPostDescription();
            postImageUrl = videoData.getPostImage();
            userProfile = videoData.getUserProfile();
            fullName = videoData.getFullName();
        }
        // Mask 0x3 accepts both the setter bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The post image and the profile image go through different adapters. loadProfileImage
            // is the same one the search row uses for profile images.
            ImageBindingAdapters.loadImage(this.postImage, postImageUrl);
            ImageBindingAdapters.loadProfileImage(this.userProfileImage, userProfile);
            TextViewBindingAdapter.setText(this.fullNameText, fullName);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
        }
    }
}
