/*
 * Binds one Follower.Data item to a row with an avatar, full name, verified icon and @-prefixed
 * user name. setFollower stores the item and sets dirty bit 0x1, while invalidateAll sets bit 0x2,
 * and each of them schedules a rebind. executeBindings then takes and clears the flags under the
 * lock. When bit 0x1 or 0x2 was set, it reads the item once and writes all four views. A null item
 * hides the verified icon and gives a null full name.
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

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.follower.Follower;

import app.main.ImageBindingAdapters;


public class FollowerUserBinding extends FollowerItemBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Only lout_user is found by id, in slot 5. Slots 0 to 4 come from binding tags in the
        // layout, which is why the constructor clears those tags.
        VIEW_INDEXES.put(R.id.lout_user, 5);
    }
    /**
     * Bit 0x1 means a new follower was set and 0x2 means a full rebind was requested. The initial
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout6;
    public final ImageView userAvatar;
    public final TextView fullNameText;
    public final ImageView verifiedIcon;
    public final TextView userNameText;

    public FollowerUserBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a six-slot array, and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    private FollowerUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[5]);
        this.rootLayout6 = (RelativeLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.userAvatar = (ImageView) bindings[1];
        this.userAvatar.setTag(null);
        this.fullNameText = (TextView) bindings[2];
        this.fullNameText.setTag(null);
        this.verifiedIcon = (ImageView) bindings[3];
        this.verifiedIcon.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        // Storing this binding on the root under the library's dataBinding tag lets
        // DataBindingUtil.getBinding find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setFollower call during
            // this pass re-marks the binding for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Follower.Data follower = this.follower;
        // Stays VISIBLE unless a changed item is not verified; an unverified or null item switches
        // it to GONE below.
        int verifiedIconVisibility = View.VISIBLE;
        String userAvatarFollowerUserProfileString = null;
        long changedFlags = dirtyFlags & 0x3L;
        String followerFullName;
        String atUserName;
        if (changedFlags != 0) {
            boolean isVerify;
            String userName;
            if (follower != null) {
                isVerify = follower.getIsVerify();
                userAvatarFollowerUserProfileString = follower.getUserProfile();
                followerFullName = follower.getFullName();
                userName = follower.getUserName();
            } else {
                isVerify = false;
                followerFullName = null;
                userName = null;
            }
            if (changedFlags != 0) {
                dirtyFlags |= isVerify ? 0x8L : 0x4L;
            }
            if (!isVerify) {
                verifiedIconVisibility = View.GONE;
            }
            // When the item or its user name is null, string concatenation yields "@null".
            atUserName = "@" + userName;
        } else {
            followerFullName = null;
            atUserName = null;
        }

        // Views are only touched when bit 0x1 or 0x2 was set, so a pass with no change leaves them
        // as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadProfileImage(this.userAvatar, userAvatarFollowerUserProfileString);
            TextViewBindingAdapter.setText(this.fullNameText, followerFullName);
            this.verifiedIcon.setVisibility(verifiedIconVisibility);
            TextViewBindingAdapter.setText(this.userNameText, atUserName);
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
    public void setFollower(Follower.Data follower) {
        // The field is written before the flag, so the scheduled rebind reads the new item.
        // notifyPropertyChanged with id 14 is not used here; id 11 tells property listeners on
        // this binding about the change before the rebind is requested.
        this.follower = follower;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
