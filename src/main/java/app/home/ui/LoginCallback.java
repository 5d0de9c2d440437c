package app.home.ui;

import com.alvetor.wowtok.view.base.BaseActivity;

/**
 * When the login dialog closes, this retries posting the comment that triggered it.
 */
public final class LoginCallback implements BaseActivity.DismissCallback {

    public final CommentSheetFragment owner;

    public LoginCallback(CommentSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.commentViewModel.postComment();
    }
}
