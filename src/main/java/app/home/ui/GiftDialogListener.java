/*
 * Turns the choice made in a send-bubble dialog into a comment posted for one user through the
 * feed's view model: the first three options post "10", "20" and "5", and the fourth posts
 * nothing.
 */
package app.home.ui;

import app.main.LangDialog;

public class GiftDialogListener implements LangDialog.BubbleCallback {
    public final VideoFeedFragment feed;
    public final String userId;

    public GiftDialogListener(VideoFeedFragment feed, String userId) {
        this.feed = feed;
        this.userId = userId;
    }

    @Override
    public void onOptionOne() {
        feed.viewModel.postComment(userId, "10");
    }

    @Override
    public void onOptionTwo() {
        feed.viewModel.postComment(userId, "20");
    }

    @Override
    public void onOptionThree() {
        feed.viewModel.postComment(userId, "5");
    }

    @Override
    public void onOptionFour() {

    }
}
