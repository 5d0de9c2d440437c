/*
 * Binds a User.Data to the profile QR screen: the user name prefixed with "@", the verified badge,
 * the bio text and the avatar image. setUser stores the user, raises dirty bit 1 and requests a
 * rebind, while invalidateAll uses bit 2. executeBindings() takes and clears the flags under the
 * lock and writes all four views when either bit is set. Nothing is observed, so edits inside an
 * already bound User.Data show up only after another setUser or invalidateAll call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;

import app.main.ImageBindingAdapters;

public class UserProfileBindingImpl extends UserProfileBindingBase {
    /**
     * Eight id-matched views fill slots 5 to 12; slots 0 to 4 are located by binding tags and
     * cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mlloutQR;
    public final TextView mtxtUsername;
    public final ImageView mVerifiedIcon;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.lout_header, 5);
        viewsWithIds.put(R.id.img_back, 6);
        viewsWithIds.put(R.id.lout_QR, 7);
        viewsWithIds.put(R.id.img_qr, 8);
        viewsWithIds.put(R.id.img_branding, 9);
        viewsWithIds.put(R.id.lout_btn, 10);
        viewsWithIds.put(R.id.lout_saveCode, 11);
        viewsWithIds.put(R.id.loutShareCode, 12);
    }

    public UserProfileBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private UserProfileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from argument order; for example, slot 6 (img_back) becomes back and
        // slot 5 (lout_header) becomes rootLayout.
        super(component, view, 0, (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[8], (LinearLayout) bindings[10],
                (RelativeLayout) bindings[5], (CardView) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[12],
                (TextView) bindings[4], (ImageView) bindings[1]);
        // Replaced by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mlloutQR = relativeLayout;
        relativeLayout.setTag(null);
        TextView usernameText = (TextView) bindings[2];
        this.mtxtUsername = usernameText;
        usernameText.setTag(null);
        ImageView verifiedIcon = (ImageView) bindings[3];
        this.mVerifiedIcon = verifiedIcon;
        verifiedIcon.setTag(null);
        this.mBioText.setTag(null);
        this.mAvatarImage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything dirty, setUser raises bit 1, and executeBindings() tests both with mask 3.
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
        // No field is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void setUser(User.Data data) {
        this.mUser = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        User.Data data = mUser;
        int verifiedVisibility = 0;
        String atfmtusername = null;
        // Example: a setUser call after an earlier pass leaves flags 1, so changed is 1 and every
        // value below is read from the user.
        long changed = dirtyFlags & 3L;
        String profile;
        String bio;
        if (changed != 0L) {
            boolean verified;
            String username;
            if (data != null) {
                bio = data.getBio();
                username = data.getUserName();
                profile = data.getUserProfile();
                verified = data.isVerified();
            } else {
                verified = false;
                username = null;
                profile = null;
                // A null user clears the bio and the avatar source, and the badge is hidden
                // because verified is false.
                bio = null;
            }
            if (changed != 0L) {
                dirtyFlags |= verified ? 8L : 4L;
            }
            atfmtusername = "@" + username;
            // the verified badge is hidden for unverified users
            if (!verified) {
                verifiedVisibility = 8;
            }
        } else {
            bio = null;
            // When no bit is set these values go unused, since the guard below skips every view
            // write.
            profile = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(mtxtUsername, atfmtusername);
            mVerifiedIcon.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(mBioText, bio);
            // The same four views are rewritten on every pass that gets past the guard, whichever
            // bit triggered it.
            ImageBindingAdapters.loadProfileImage(mAvatarImage, profile);
        }
    }
}
