/*
 * Binds one row of user search results. setUser stores the user and sets bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings read the full name, user name,
 * profile image and verified flag from the user and write all four views. The profile picture is
 * loaded through ImageBindingAdapters, the user name gets an "@" prefix, and the verified icon
 * shows only for verified users.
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
import com.alvetor.wowtok.model.user.SearchUser;

import app.main.ImageBindingAdapters;

public class SearchUserItemBindingImpl extends SearchUserItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        SearchUserItemBindingImpl.sViewsWithIds.put(R.id.lout_user, 5);
        // Only the user layout and the details text are found by id. Slots 1 to 4 are located by
        // tag.
        SearchUserItemBindingImpl.sViewsWithIds.put(R.id.tv_details, 6);
    }

    public final RelativeLayout rootLayout;
    public final ImageView profileImage;
    public final TextView fullNameText;
    public final ImageView verifiedIcon;
    public final TextView userNameText;
    public long dirtyFlags = -1L;

    public SearchUserItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, SearchUserItemBindingImpl.sViewsWithIds));
    }

    private SearchUserItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass keeps the user layout and details text, while the four views that are
        // written stay in this class.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage = (ImageView) bindings[1];
        this.profileImage.setTag(null);
        this.fullNameText = (TextView) bindings[2];
        this.fullNameText.setTag(null);
        this.verifiedIcon = (ImageView) bindings[3];
        this.verifiedIcon.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setUser(final SearchUser.User user) {
        // The user is assigned before the flag is set, so the scheduled pass sees this user.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        final SearchUser.User user = this.user;
        String fullName = null;
        // These are the defaults when user is null: the user counts as not verified, so the icon
        // is hidden.
        boolean isVerify = false;
        // 0 is View.VISIBLE, which is kept for verified users.
        int verifyVisibility = 0;
        String userName = null;
        String userProfile = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (user != null) {
                userName = user.getUserName();
                userProfile = user.getUserProfile();
                isVerify = user.getIsVerify();
                fullName = user.getFullName();
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (isVerify) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, the user name "abc" becomes "@abc".
            userName = "@" + userName;
            if (!isVerify) {
                // 8 is View.GONE, so the icon takes no space for unverified users.
                verifyVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // With a null user, the image adapter receives a null URL and the text views receive
            // null full name text.
            ImageBindingAdapters.loadProfileImage(this.profileImage, userProfile);
            TextViewBindingAdapter.setText(this.fullNameText, fullName);
            this.verifiedIcon.setVisibility(verifyVisibility);
            TextViewBindingAdapter.setText(this.userNameText, userName);
        }
    }
}
