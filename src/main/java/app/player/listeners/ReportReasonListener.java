/*
 * Maps the report dialog's first three options to the reason strings "10", "20" and "5" and
 * submits each through the view model for the stored post id. The fourth option submits nothing.
 */
package app.player.listeners;

import com.alvetor.wowtok.view.video.PlayerActivity;

import app.main.LangDialog;

public class ReportReasonListener implements LangDialog.BubbleCallback {
    public final PlayerActivity activity;
    public final String postId;

    public ReportReasonListener(PlayerActivity activity, String postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public void onOptionOne() {
        activity.playerViewModel.submitReport(postId, "10");
    }

    @Override
    public void onOptionTwo() {
        activity.playerViewModel.submitReport(postId, "20");
    }

    @Override
    public void onOptionThree() {
        activity.playerViewModel.submitReport(postId, "5");
    }

    @Override
    public void onOptionFour() {

    }
}
