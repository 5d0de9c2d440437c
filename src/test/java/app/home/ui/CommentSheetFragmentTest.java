/*
 * Drives the comment sheet opened from a home-feed row against a replacement server that is
 * started fresh before each test, checking both the sheet's views and the server's
 * post_comments_count. openFeedRow builds MainActivity and scrolls the feed to the post through
 * FeedRows, and it sets both controller and feed. openSheet taps the row's comment button and
 * looks the sheet up by tag in the feed's child fragment manager, so openFeedRow must run first.
 * Tests that need a session log in before the activity is built, and tearDown clears the Facebook
 * account so the next test does not begin signed in.
 */
package app.home.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding2.CommentBinding;
import app.databinding2.VideoDetailBindingBase;
import app.main.ApiClient;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The comment sheet opened from a feed row: lists and pages, posts, deletes, and hands the count back. */
@RunWith(RobolectricTestRunner.class)
public class CommentSheetFragmentTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;
    private VideoFeedFragment feed;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        LoginManager.setAccount(null);
        server.stop();
    }

    @Test
    public void commentPostedFromFeedRowShowsInSheetAndCountOnRow() throws Exception {
        TestSupport.logIn("google", "g-1001");
        VideoDetailBindingBase row = openFeedRow("1");
        CommentSheetFragment sheet = openSheet(row);
        // Post "1" starts with two comments on the server, one of them "Love the view", so posting
        // one more takes the count to 3.
        TestSupport.waitFor(() -> TestSupport.texts(sheet.binding.commentList).contains("Love the view"));

        sheet.binding.commentInput.setText("Nice lake");
        sheet.binding.sendButton.performClick();
        TestSupport.waitFor(() -> TestSupport.texts(sheet.binding.commentList).contains("Nice lake"));
        assertEquals(3, commentsOn("1"));
        assertEquals("3 Comments", sheet.binding.countText.getText().toString());
        // A successful send clears the input field.
        assertEquals("", sheet.binding.commentInput.getText().toString());

        // Closing the sheet hands the new count back to the feed row, which then shows "3" rather
        // than the count it was bound with.
        sheet.binding.closeButton.performClick();
        TestSupport.settle(50);
        assertEquals("3", row.commentCountText.getText().toString());
    }

    @Test
    public void loggedOutCommentWaitsForLoginAndEmptyOneIsNotSent() {
        CommentSheetFragment sheet = openSheet(openFeedRow("1"));
        sheet.binding.commentInput.setText("Hello");
        sheet.binding.sendButton.performClick();
        // While logged out, send opens the activity's login dialog instead of posting, so the
        // server count stays at 2.
        TestSupport.settle(300);
        assertTrue(controller.get().loginDialog.isShowing());
        assertEquals(2, commentsOn("1"));

        // Once a Facebook account is set and sign-in goes through the login sheet, the held
        // comment "Hello" is posted without another tap on send.
        LoginManager.setAccount(new AccessToken("fb-token", "app-id", "fb-2002"));
        TestSupport.signIn(TestSupport.loginSheet(controller.get()).privacyRow);
        TestSupport.waitFor(() -> TestSupport.texts(sheet.binding.commentList).contains("Hello"));
        assertEquals(3, commentsOn("1"));

        // An empty input is not sent, so the count stays at 3 on both the server and the sheet.
        sheet.binding.commentInput.setText("");
        sheet.binding.sendButton.performClick();
        TestSupport.settle(300);
        assertEquals(3, commentsOn("1"));
        assertEquals("3 Comments", sheet.binding.countText.getText().toString());
    }

    @Test
    public void onlyOwnCommentOffersDeleteAndDeletingItLowersTheCount() throws Exception {
        TestSupport.logIn("google", "g-1001");
        // The second comment is posted as the same logged-in user before the sheet opens, so the
        // list holds three entries, newest first. "Second look" therefore sits at position 0, and
        // only that row shows a delete button.
        ApiClient.createApiService().addComment(ApiClient.accessToken, "1", "Second look").blockingGet();
        CommentSheetFragment sheet = openSheet(openFeedRow("1"));
        TestSupport.waitFor(() -> sheet.binding.commentList.getChildCount() == 3);
        assertEquals(View.VISIBLE, commentRow(sheet, 0).mDeleteButton.getVisibility());
        assertEquals(View.GONE, commentRow(sheet, 1).mDeleteButton.getVisibility());
        assertEquals(View.GONE, commentRow(sheet, 2).mDeleteButton.getVisibility());

        commentRow(sheet, 0).mDeleteButton.performClick();
        // The wait covers both the server count and the list size, so the test goes on only after
        // both have dropped to 2.
        TestSupport.waitFor(() -> commentsOn("1") == 2 && sheet.binding.commentList.getChildCount() == 2);
        assertFalse(TestSupport.texts(sheet.binding.commentList).contains("Second look"));
        assertEquals("2 Comments", sheet.binding.countText.getText().toString());
    }

    @Test
    public void pullLoadsTheNextPageOfComments() throws Exception {
        TestSupport.logIn("google", "g-1001");
        // After these sixteen comments the sheet's count line reads 16. The first page holds 15 of
        // them, newest first, so "Comment 16" is at index 0 and "Comment 1" arrives only with the
        // next page.
        for (int i = 1; i <= 16; i++) {
            ApiClient.createApiService().addComment(ApiClient.accessToken, "3", "Comment " + i).blockingGet();
        }
        CommentSheetFragment sheet = openSheet(openFeedRow("3"));
        TestSupport.waitFor(() -> sheet.commentViewModel.commentAdapter.getItemCount() == 15);
        assertEquals("Comment 16", sheet.commentViewModel.commentAdapter.items.get(0).getComment());

        // Here autoRefresh triggers loading the next page of comments: the sixteenth item is
        // appended at index 15 instead of the list being reloaded.
        sheet.binding.refreshLayout.autoRefresh();
        TestSupport.waitFor(() -> sheet.commentViewModel.commentAdapter.getItemCount() == 16);
        assertEquals("Comment 1", sheet.commentViewModel.commentAdapter.items.get(15).getComment());
        assertEquals("16 Comments", sheet.binding.countText.getText().toString());
    }

    private VideoDetailBindingBase openFeedRow(String postId) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        feed = FeedRows.feed(controller.get());
        return FeedRows.row(feed, postId);
    }

    private CommentSheetFragment openSheet(VideoDetailBindingBase row) {
        row.commentButton.performClick();
        TestSupport.settle(50);
        CommentSheetFragment sheet = (CommentSheetFragment) feed.getChildFragmentManager().findFragmentByTag("CommentSheetFragment");
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private static CommentBinding commentRow(CommentSheetFragment sheet, int position) {
        // findViewByPosition gives a view only for positions that are laid out, so this helper is
        // used only with rows the test has waited for.
        return DataBindingUtil.getBinding(sheet.binding.commentList.getLayoutManager().findViewByPosition(position));
    }

    private int commentsOn(String postId) {
        // The count is read straight from the server's record of the post and cast to Number,
        // because the stored value may be any numeric type.
        return ((Number) server.post(postId).get("post_comments_count")).intValue();
    }
}
