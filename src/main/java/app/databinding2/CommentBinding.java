/*
 * Abstract binding for a comment row: final references to the avatar, comment text, delete button,
 * user-info container and user name, set once in the constructor, plus a Comment.Data slot that
 * the implementation fills through setData and reads while binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.comment.Comment;

public abstract class CommentBinding extends ViewDataBinding {
    public final ImageView mAvatarImage;
    public final TextView mCommentText;
    public final ImageView mDeleteButton;
    public Comment.Data mData;
    public final LinearLayout mUserInfoLayout;
    public final TextView mUserNameText;

    /**
     * Implementations also raise a dirty bit and request a rebind.
     */
    public abstract void setData(Comment.Data data);

    public CommentBinding(Object bindingComponent, View view, int localFieldCount, ImageView deleteButton, ImageView avatarImage, LinearLayout userInfoLayout, TextView commentText, TextView userNameText) {
        super(bindingComponent, view, localFieldCount);
        this.mDeleteButton = deleteButton;
        this.mAvatarImage = avatarImage;
        this.mUserInfoLayout = userInfoLayout;
        this.mCommentText = commentText;
        this.mUserNameText = userNameText;
    }
}
