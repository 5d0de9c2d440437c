package app.home.ui;

import com.alvetor.wowtok.view.base.BaseActivity;

import app.main.ApiClient;

/**
 * When the login dialog closes after a login, this retries posting the comment that triggered it.
 */
public final class LoginCallback implements BaseActivity.DismissCallback {

    public final CommentSheetFragment owner;

    public LoginCallback(CommentSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        // The dialog can close without a login; the token is checked again, as the other callers do.
        if (!ApiClient.accessToken.isEmpty())
            owner.commentViewModel.postComment();
    }
}
