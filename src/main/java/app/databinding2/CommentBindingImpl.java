/*
 * Binds one Comment.Data to a comment row: the avatar from the profile value, the verified badge's
 * visibility, the comment text, and the user name prefixed with "@". setData stores the item,
 * raises dirty bit 1 and requests a rebind. executeBindings() then copies and clears the flags
 * under the lock and, if bit 1 or 2 was set, pushes all four values to the views at once. No
 * observable is registered, so edits inside a Comment.Data reach the views only through another
 * setData or invalidateAll call.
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
import com.alvetor.wowtok.model.comment.Comment;

import app.main.ImageBindingAdapters;


public class CommentBindingImpl extends CommentBinding {
    /**
     * Slots 5 and 6 are found by view id; slots 0 to 4 come from binding tags, which the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mRoot;
    public final ImageView mVerifiedIcon;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.lout_username, 5);
        viewsWithIds.put(R.id.img_delete, 6);
    }

    public CommentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private CommentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange() always
        // returning false.
        super(component, view, 0, (ImageView) bindings[6], (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        // Replaced by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mAvatarImage.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mRoot = relativeLayout;
        relativeLayout.setTag(null);
        ImageView verifiedIcon = (ImageView) bindings[3];
        this.mVerifiedIcon = verifiedIcon;
        verifiedIcon.setTag(null);
        this.mCommentText.setTag(null);
        this.mUserNameText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything dirty, setData raises bit 1, and executeBindings() tests both with mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(Comment.Data data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Comment.Data data = this.mData;
        int verifiedVisibility = 0;
        String comment = null;
        String userProfile = null;
        // Example: a setData call after an earlier pass leaves flags 1, so changed is 1 and every
        // value is read from data.
        long changed = dirtyFlags & 3;
        String atUserName;
        if (changed != 0) {
            boolean isVerify;
            String userName;
            if (data != null) {
                isVerify = data.getIsVerify();
                userName = data.getUserName();
                userProfile = data.getUserProfile();
                comment = data.getComment();
            } else {
                isVerify = false;
                userName = null;
                // With no data, comment keeps its null initializer, so null is what reaches
                // setText below.
                userProfile = null;
            }
            if (changed != 0) {
                dirtyFlags |= isVerify ? 8L : 4L;
            }
            // the verified badge is hidden for unverified users
            if (!isVerify) {
                verifiedVisibility = 8;
            }
            atUserName = "@" + userName;
        } else {
            atUserName = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // All four views are written together because there is no per-field bit, so any
            // setData refreshes the whole row.
            ImageBindingAdapters.loadProfileImage(this.mAvatarImage, userProfile);
            this.mVerifiedIcon.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(this.mCommentText, comment);
            TextViewBindingAdapter.setText(this.mUserNameText, atUserName);
        }
    }
}
