/*
 * Abstract binding for a user profile screen with a QR card. It holds final references, assigned
 * once by the constructor, to the back button, branding and QR images, the button row, the rows
 * for saving and sharing the code, the header container, the bio text and the avatar. It also
 * holds a User.Data slot that the implementation fills through setUser and reads while binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.user.User;

public abstract class UserProfileBindingBase extends ViewDataBinding {
    public final ImageView mAvatarImage;
    public final TextView mBioText;
    public final ImageView mBrandingImage;
    public final ImageView mQrImage;
    /**
     * Receives the header layout, slot 5 (lout_header) in the implementation, not the outermost
     * view.
     */
    public final RelativeLayout mRoot;
    public final LinearLayout mSaveCodeLayout;
    public final LinearLayout mShareCodeLayout;
    public User.Data mUser;
    public final ImageView mback;
    public final LinearLayout mlloutbtn;
    public final CardView mloutQR;

    public abstract void setUser(User.Data data);

    public UserProfileBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView back, ImageView brandingImage, ImageView qrImage, LinearLayout lloutbtn, RelativeLayout rootLayout, CardView loutQR, LinearLayout saveCodeLayout, LinearLayout shareCodeLayout, TextView bioText, ImageView avatarImage) {
        super(bindingComponent, view, localFieldCount);
        this.mback = back;
        this.mBrandingImage = brandingImage;
        this.mQrImage = qrImage;
        this.mlloutbtn = lloutbtn;
        this.mRoot = rootLayout;
        this.mloutQR = loutQR;
        this.mSaveCodeLayout = saveCodeLayout;
        this.mShareCodeLayout = shareCodeLayout;
        this.mBioText = bioText;
        this.mAvatarImage = avatarImage;
    }
}
