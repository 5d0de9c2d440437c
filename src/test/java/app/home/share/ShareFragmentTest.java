/*
 * Opens PlayerActivity on a single post from the replacement server, taps the share button, then
 * taps the first target in the share sheet, and checks the intent that leaves the app. The server
 * starts when the test instance is created, and tearDown stops it together with the activity
 * controller. The shared link is checked by reading its "data" query parameter back into a
 * Video.Data with Gson and comparing the post id with the one the player was given.
 */
package app.home.share;

import android.content.Intent;
import android.net.Uri;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.video.PlayerActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.databinding2.VideoActionsBinding;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet a player row opens: a share target hands the video's link to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    private final ReplacementServer server = TestSupport.startServer();
    private ActivityController<PlayerActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void shareTargetSendsTheVideosLinkToTheSystemShareSheet() {
        // The "video_list" extra is the JSON of a one-element list holding post "3" as the server
        // stores it, so the player has only that post to show and share.
        controller = Robolectric.buildActivity(PlayerActivity.class, new Intent()
                .putExtra("video_list", new Gson().toJson(Collections.singletonList(server.post("3"))))).setup();
        PlayerActivity activity = controller.get();
        TestSupport.settle(50);
        activity.playerItemBinding.shareButton.performClick();
        TestSupport.settle(50);
        ShareFragment sheet = (ShareFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareFragment");
        ((VideoActionsBinding) sheet.binding).iconFirst.performClick();
        TestSupport.settle(50);

        // The started activity must be a chooser whose EXTRA_INTENT wraps an ACTION_SEND intent,
        // and that intent's EXTRA_TEXT must be the post's link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("3", new Gson().fromJson(Uri.parse(link).getQueryParameter("data"), Video.Data.class).getPostId());
        // After sharing, the sheet must no longer be attached to its fragment manager.
        assertFalse(sheet.isAdded());
    }
}
