/*
 * Binds one notification row from a Notification.Data: setData() stores the item and sets bit 1,
 * and executeBindings() then loads the sender's picture, shows the name and message, and picks an
 * icon from the notification type. Bit 2 comes from invalidateAll(), so mask 3 means data changed
 * or a full rebind is due. The row registers no observables, so onFieldChange() has nothing to
 * handle.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.notification.Notification;

import app.main.ImageBindingAdapters;
import app.main.SpinnerImageLoader;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    public final LinearLayout container;
    public final ImageView profileImage;
    public long dirtyFlags = -1L;
    public final TextView nameText;
    public final TextView messageText;
    public final ImageView typeIcon;

    public NotificationItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // All five views are found by tag, so no id map is passed; slot 0 is the row container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        container.setTag(null);
        profileImage = (ImageView) bindings[1];
        profileImage.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        messageText = (TextView) bindings[3];
        messageText.setTag(null);
        typeIcon = (ImageView) bindings[4];
        typeIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() replaces the initial -1 with 2, so the first executeBindings() runs as a full rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String imageUrl;
        long dirtyFlags;
        String name;
        String message;
        String type;
        boolean isAdmin;

        // Read and clear under the lock so a setData() during the pass schedules a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Notification.Data data = this.data;

        if ((dirtyFlags & 3) != 0) {
            String senderUserId;
            if (data != null) {
                imageUrl = data.getUserProfile();
                message = data.getMessage();
                type = data.getNotificationType();
                senderUserId = data.getSenderUserId();
            } else {
                imageUrl = null;
                message = null;
                type = null;
                senderUserId = null;
            }
            // Only the exact sender id "0" counts as admin, and a null id does not; bit 8 marks an
            // admin sender, bit 4 a regular one.
            isAdmin = senderUserId != null && senderUserId.equals("0");
            if ((dirtyFlags & 3) != 0) {
                if (isAdmin)
                    dirtyFlags |= 8;
                else
                    dirtyFlags |= 4;
            }
        } else {
            imageUrl = null;
            message = null;
            type = null;
            isAdmin = false;
        }

        // For sender "12" bit 4 is set and the name is the sender's full name; for sender "0" it
        // stays null here and is replaced by the admin string below.
        if ((dirtyFlags & 4) != 0 && data != null)
            name = data.getFullName();
        else
            name = null;

        if ((dirtyFlags & 3) != 0) {
            if (isAdmin) name = nameText.getResources().getString(R.string.admin);
        }
        // A null data still runs this block: the texts get null, the image loader gets a null URL
        // and the default icon is shown.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.loadProfileImage(profileImage, imageUrl);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(messageText, message);

            // Any type not listed below, or none, keeps this default icon.
            Drawable icon = typeIcon.getContext().getResources().getDrawable(R.drawable.ic_boss);
            // Matching is exact and case-sensitive, e.g. "liked_video" shows ic_noti_like.
            if (type != null) switch (type) {
                case "comment_video":
                    icon = typeIcon.getContext().getResources().getDrawable(R.drawable.ic_noti_comment);
                    break;
                case "liked_video":
                    icon = typeIcon.getContext().getResources().getDrawable(R.drawable.ic_noti_like);
                    break;
                case "following":
                    icon = typeIcon.getContext().getResources().getDrawable(R.drawable.ic_noti_follow);
                    break;
                case "send_coin":
                    icon = typeIcon.getContext().getResources().getDrawable(R.drawable.bubble_coins_small);
                    break;
            }

            new SpinnerImageLoader(typeIcon.getContext());
            if (icon != null) typeIcon.setImageDrawable(icon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, meaning an executeBindings() pass is pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigned, not ORed; bit 2 alone satisfies the only mask used (2 & 3 = 2).
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered (localFieldCount 0), so there is never a field change to
        // act on.
        return false;
    }

    /**
     * Tells property listeners that the variable with id 15 changed, then requestRebind()
     * schedules the pass that consumes bit 1.
     */
    @Override
    public void setData(Notification.Data data) {
        this.data = data;
        synchronized (this) {
            // Bit 1 asks the next executeBindings() to rebind every view from data.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
