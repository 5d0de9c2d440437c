/*
 * Tests both home feed pages against a replacement server started before each test. start logs
 * out, optionally logs in with a Google id, builds MainActivity, and waits until the page with the
 * given type has items in either of its adapters. Type 1 is the page the tests use as For You;
 * type 0 is Following, which shows only after its tab is tapped. Playback is judged by the
 * player's media source URI ending in "/uploads/" plus the file name, and by playWhenReady. Server
 * counts are read from the post records, and tearDown copes with a test that never built a
 * controller.
 */
package app.home.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding2.VideoDetailBindingBase;
import app.home.share.ShareFragment;
import app.main.ApiClient;
import app.main.StoragePaths;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed pages (For You / Following): rows from the server, playback, views, like, download. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedFragmentTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        LoginManager.setAccount(null);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void forYouShowsServerPostsAndSettledRowPlaysAndCountsView() throws Exception {
        VideoFeedFragment feed = start("g-1001", 1);
        List<String> ids = new ArrayList<>();
        for (com.alvetor.wowtok.model.videos.Video.Data post : feed.viewModel.videoAdapter.items) {
            ids.add(post == null ? null : post.getPostId());
        }
        // For You lists posts by id from 5 down to 1, then one null item, which is the ad slot at
        // position 5 that adSlotShowsHouseAdAndStopsPlayer scrolls to.
        assertEquals(Arrays.asList("5", "4", "3", "2", "1", null), ids);
        VideoDetailBindingBase row = row(feed, 0);
        List<String> texts = TestSupport.texts(row.getRoot());
        assertTrue(texts.containsAll(Arrays.asList("@tomasreyes", "Street dance battle #dance #city", "Night Drive", "200", "7")));
        TestSupport.waitFor(() -> row.userAvatar.getDrawable() != null && row.postImage.getDrawable() != null);
        assertPlaying(feed, "video_5.mp4");

        feed.binding.secondaryList.smoothScrollToPosition(1);
        // Scrolling to row 1 makes post 4 the settled row: the server records one more view,
        // giving 61, and video_4 starts playing.
        TestSupport.waitFor(() -> "61".equals(String.valueOf(server.post("4").get("post_view_count"))));
        assertPlaying(feed, "video_4.mp4");
    }

    @Test
    public void likeButtonAndDoubleTapReachServer() throws Exception {
        VideoFeedFragment feed = start("g-1001", 1);
        VideoDetailBindingBase row = row(feed, 0);
        // The like button toggles: the first click takes the server count from 1 to 2, and the
        // second takes it back to 1.
        row.likeButton.performClick();
        TestSupport.waitFor(() -> likes("5").equals("2"));
        row.likeButton.performClick();
        TestSupport.waitFor(() -> likes("5").equals("1"));

        // A single tap's pause is deferred, so the player is still playing right after the first
        // tap. A second tap 100 ms later makes a double tap, which adds one child to rightToolbar
        // and likes the post. Playback continues after the 400 ms window, unlike the single tap
        // later in rowActionsOpenUserSoundHashtagAndShareAndTapPauses.
        long t = SystemClock.uptimeMillis();
        tap(row.playerView, t);
        assertTrue(feed.player.getPlayWhenReady());
        tap(row.playerView, t + 100);
        assertEquals(1, row.rightToolbar.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(feed.player.getPlayWhenReady());
        TestSupport.waitFor(() -> likes("5").equals("2"));
        assertTrue(row.likeButton.isLiked());
    }

    @Test
    public void rowActionsOpenUserSoundHashtagAndShareAndTapPauses() throws Exception {
        VideoFeedFragment feed = start("g-1001", 1);
        ShadowActivity activity = shadowOf(controller.get());
        VideoDetailBindingBase row = row(feed, 0);
        row.userLayout.performClick();
        assertEquals("2", activity.getNextStartedActivity().getStringExtra("userid"));
        row.soundLayout.performClick();
        assertEquals("2", activity.getNextStartedActivity().getStringExtra("soundid"));
        Spanned description = (Spanned) row.descriptionText.getText();
        // The description's hashtag is a ClickableSpan; the first span is "#dance", and clicking
        // it starts an activity with the extra "dance".
        description.getSpans(0, description.length(), ClickableSpan.class)[0].onClick(row.descriptionText);
        assertEquals("dance", activity.getNextStartedActivity().getStringExtra("hashtag"));
        row.shareButton.performClick();
        TestSupport.settle(100);
        ShareFragment share = (ShareFragment) feed.getChildFragmentManager().findFragmentByTag("ShareFragment");
        assertEquals("5", share.viewModel.videoId);

        // A lone tap followed by 400 ms of idle pauses playback, and the next lone tap resumes it.
        tap(row.playerView, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(feed.player.getPlayWhenReady());
        tap(row.playerView, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(feed.player.getPlayWhenReady());
    }

    @Test
    public void downloadAsksPermissionThenSavesFileAndCountsIt() throws Exception {
        VideoFeedFragment feed = start("g-1001", 1);
        VideoDetailBindingBase row = row(feed, 0);
        row.downloadButton.performClick();
        // The download is counted on the server and on the row (8) before any file is written; the
        // file appears only after storage permission is granted.
        TestSupport.waitFor(() -> "8".equals(String.valueOf(server.post("5").get("post_download_count"))));
        assertEquals("8", row.downloadCountText.getText().toString());
        File file = new File(StoragePaths.videosDir + "video_5.mp4");
        assertFalse(file.exists());

        MainActivity activity = controller.get();
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is fed back with the request code the activity actually used, so its
        // permission callback matches the pending download. The saved file must then have the same
        // length as the server's copy.
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(file::exists);
        assertEquals(server.file("video_5.mp4").length, file.length());
    }

    @Test
    public void followingShowsFollowedUsersPostsOrTrendingRowWhenNone() throws Exception {
        // For g-1001, Following lists posts 5 and 2 plus a third item, in the secondary list.
        VideoFeedFragment following = start("g-1001", 0);
        assertEquals(Arrays.asList("5", "2"), Arrays.asList(following.viewModel.videoAdapter.items.get(0).getPostId(),
                following.viewModel.videoAdapter.items.get(1).getPostId()));
        assertEquals(3, following.viewModel.videoAdapter.items.size());
        assertTrue(following.binding.secondaryList.isShown());
        assertFalse(following.binding.primaryList.isShown());
        // The first activity is destroyed before start replaces the controller field, because
        // tearDown only destroys the last one.
        controller.pause().stop().destroy();

        // Logged out, Following has no posts and shows the primary list with trending users
        // instead. Scrolling that list to position 1 plays video_4 on this page.
        following = start(null, 0);
        assertTrue(following.viewModel.videoAdapter.items.isEmpty());
        assertTrue(following.binding.primaryList.isShown());
        assertTrue(TestSupport.texts(following.binding.primaryList).containsAll(Arrays.asList("Tomas Reyes", "@mayalind")));
        following.binding.primaryList.smoothScrollToPosition(1);
        TestSupport.settle(200);
        assertPlaying(following, "video_4.mp4");
    }

    @Test
    public void loggedOutLikeOpensLoginSheetAndLikesAfterLogin() throws Exception {
        VideoFeedFragment feed = start(null, 1);
        MainActivity activity = controller.get();
        VideoDetailBindingBase row = row(feed, 0);
        row.likeButton.performClick();
        assertTrue(activity.loginDialog.isShowing());
        TestSupport.loginSheet(activity).closeIcon.performClick();
        TestSupport.settle(300);
        assertEquals("1", likes("5"));

        row.likeButton.performClick();
        TestSupport.settle(50);
        LoginManager.setAccount(new AccessToken("fb-token", "app-id", "fb-2002"));
        TestSupport.signIn(TestSupport.loginSheet(activity).privacyRow);
        TestSupport.waitFor(() -> likes("5").equals("2"));
        assertFalse(activity.loginDialog.isShowing());
    }

    @Test
    public void pullToRefreshReloadsShownPage() throws Exception {
        VideoFeedFragment feed = start("g-1001", 1);
        // The pull starts after this API call, so the row's like count of 2 must come from data
        // the refresh reloads.
        ApiClient.createApiService().fetchDetail(ApiClient.accessToken, "5").blockingGet();
        MainFeedFragment home = (MainFeedFragment) feed.getParentFragment();
        View pull = home.binding.refreshLayout;
        long t = SystemClock.uptimeMillis();
        // DOWN, then MOVEs 300 px and 800 px lower, then UP, drags the home refresh layout far
        // enough that it is already refreshing on release.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(home.binding.refreshLayout.isRefreshing());

        TestSupport.waitFor(() -> !home.binding.refreshLayout.isRefreshing());
        // row may return null while the list is being rebuilt, hence the null check before reading
        // the like count.
        TestSupport.waitFor(() -> row(feed, 0) != null && row(feed, 0).likeCountText.getText().toString().equals("2"));
        assertPlaying(feed, "video_5.mp4");
    }

    @Test
    public void adSlotShowsHouseAdAndStopsPlayer() throws Exception {
        VideoFeedFragment feed = start("g-1001", 1);
        VideoDetailBindingBase row = row(feed, 0);
        // Scrolling to the ad slot at position 5 releases the feed's player, leaving it null. A
        // double tap on row 0's binding, kept from before the scroll, still likes post 5.
        feed.binding.secondaryList.smoothScrollToPosition(5);
        TestSupport.settle(200);
        View adRow = feed.binding.secondaryList.getLayoutManager().findViewByPosition(5);
        assertFalse(TestSupport.texts(adRow).isEmpty());
        assertNull(feed.player);

        long t = SystemClock.uptimeMillis();
        tap(row.playerView, t);
        tap(row.playerView, t + 100);
        TestSupport.waitFor(() -> likes("5").equals("2"));
    }

    @Test
    public void onlyShownPageOnShownTabPlays() throws Exception {
        // The Following page already exists but must not play. Switching the activity's tab away
        // stops For You, and switching back resumes it. Tapping the Following tab inside
        // MainFeedFragment moves playback from For You to Following.
        VideoFeedFragment forYou = start("g-1001", 1);
        VideoFeedFragment following = page(controller.get(), 0);
        assertFalse(following.player.getPlayWhenReady());
        MainActivity activity = controller.get();
        activity.binding.tabLayout.getTabAt(1).select();
        TestSupport.settle(100);
        assertFalse(forYou.player.getPlayWhenReady());
        activity.binding.tabLayout.getTabAt(0).select();
        TestSupport.settle(100);
        assertPlaying(forYou, "video_5.mp4");

        ((MainFeedFragment) forYou.getParentFragment()).binding.tabFollowing.performClick();
        TestSupport.settle(100);
        assertFalse(forYou.player.getPlayWhenReady());
        assertPlaying(following, "video_5.mp4");
    }

    /** Starts the main screen (logged in with the Google identity, or logged out) and returns a loaded feed page. */
    private VideoFeedFragment start(String googleId, int type) throws Exception {
        // Logging out first keeps a session from an earlier call in the same test out of this
        // activity.
        TestSupport.logOut();
        if (googleId != null) {
            TestSupport.logIn("google", googleId);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoFeedFragment[] feed = new VideoFeedFragment[1];
        // The one-element array lets the lambda hand the found page out. Either adapter may count
        // as loaded, because logged-out Following fills only listAdapter.
        TestSupport.waitFor(() -> (feed[0] = page(controller.get(), type)) != null
                && (!feed[0].viewModel.videoAdapter.items.isEmpty() || !feed[0].viewModel.listAdapter.items.isEmpty()));
        // A type 0 page loads but is not the shown page until its tab in MainFeedFragment is
        // tapped.
        if (type == 0) {
            ((MainFeedFragment) feed[0].getParentFragment()).binding.tabFollowing.performClick();
        }
        TestSupport.settle(100);
        return feed[0];
    }

    /**
     * Searches each MainFeedFragment's child fragments for the page whose type matches, and
     * returns null while that page has not been created yet.
     */
    static VideoFeedFragment page(MainActivity activity, int type) {
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (home instanceof MainFeedFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (page instanceof VideoFeedFragment && ((VideoFeedFragment) page).type == type) {
                        return (VideoFeedFragment) page;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the position is not laid out, so callers poll or scroll before using it.
     */
    static VideoDetailBindingBase row(VideoFeedFragment feed, int position) {
        View view = feed.binding.secondaryList.getLayoutManager().findViewByPosition(position);
        return view == null ? null : DataBindingUtil.getBinding(view);
    }

    private String likes(String postId) {
        return String.valueOf(server.post(postId).get("post_likes_count"));
    }

    /**
     * Playback counts only when the media source points at the expected upload and the player is
     * set to play.
     */
    private static void assertPlaying(VideoFeedFragment feed, String video) {
        assertTrue(feed.player.getMediaSource().getUri().toString().endsWith("/uploads/" + video));
        assertTrue(feed.player.getPlayWhenReady());
    }

    /**
     * A DOWN and an UP 30 ms apart at (100, 100). The caller sets the start time, so taps at t and
     * t + 100 form a double tap.
     */
    private static void tap(View view, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
