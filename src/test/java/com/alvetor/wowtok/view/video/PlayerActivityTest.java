/*
 * Tests PlayerActivity opened from a user's video grid, paging by list type through
 * pull-to-refresh, and downloading. Every activity controller is collected so tearDown can shut
 * all of them down before stopping the server. start builds a player from an intent, records its
 * controller and lets the first load settle; playerIntent supplies the initial list as a JSON
 * array holding one post.
 */
package com.alvetor.wowtok.view.video;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.main.StoragePaths;
import app.profile.ProfileVideosFragment;
import backend.ReplacementServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player: opened from a user's grid at a video, paging by its type, and download. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Initialised per instance; JUnit creates a new instance for each test method, so each test
     * starts its own server.
     */
    private final ReplacementServer server = TestSupport.startServer();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Every activity started in the test, the user page included, is shut down before the
        // server stops.
        controllers.forEach(c -> c.pause().stop().destroy());
        server.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // the profile header leaves the grid no room on the default 470dp screen
    public void userGridOpensPlayerAtTappedVideoAndPlaysTheSettledRow() {
        ActivityController<FetchUserActivity> user = Robolectric.buildActivity(FetchUserActivity.class,
                new Intent().putExtra("userid", "1")).setup();
        controllers.add(user);
        ProfileVideosFragment[] grid = new ProfileVideosFragment[1];
        // videosGrid returns null until the profile's child fragments exist, so the grid is
        // re-fetched on each check until it is found and holds two videos.
        TestSupport.waitFor(() -> (grid[0] = videosGrid(user.get())) != null
                && grid[0].viewModel.videoAdapter.getItemCount() == 2);
        // Tapping position 1 means the player must open on that video and not on the first one.
        grid[0].binding.list.getLayoutManager().findViewByPosition(1).performClick();

        PlayerActivity a = start(shadowOf(user.get()).getNextStartedActivity());
        assertEquals("1", a.playerItemBinding.video.getPostId());
        // The bound item is the row at adapter position 1, so the player opened at the tapped
        // index.
        assertSame(a.playerItemBinding.getRoot(), a.playerBinding.mRecyclerView.getLayoutManager().findViewByPosition(1));
        // The media source uri is the uploads base plus the post's post_video name.
        assertEquals("https://videos.example/uploads/" + server.post("1").get("post_video"), a.exoPlayer.getMediaSource().getUri().toString());
        assertTrue(a.exoPlayer.getPlayWhenReady());

        a.playerBinding.mRecyclerView.smoothScrollToPosition(0);
        // Once the scroll settles on position 0, the wait is on a change the server records for
        // post "4"; the bound item and the media source must then be post "4".
        TestSupport.waitFor(() -> "61".equals(server.post("4").get("post_view_count")));
        assertEquals("4", a.playerItemBinding.video.getPostId());
        assertTrue(a.exoPlayer.getMediaSource().getUri().toString().endsWith((String) server.post("4").get("post_video")));
    }

    @Test
    public void pullLoadsTheNextPageOfEachTypesList() {
        // type, its extra and value, the newest post of that list (passed in), the next one
        Object[][] cases = {
                {0, "user_id", "1", "4", "1"},
                {1, "user_id", "3", "5", "1"},
                {2, "hash_tag", "dance", "5", "3"},
                {3, "keyword", "city", "5", "2"},
                {4, "sound_id", "1", "4", "1"},
        };
        // Each row starts a player on its own newest post; for example, type 2 with hash_tag
        // "dance" starting from post "5" must hold "3" at index 2 after the pull.
        for (Object[] c : cases) {
            PlayerActivity a = start(playerIntent(server.post((String) c[3])).putExtra("type", (Integer) c[0])
                    .putExtra((String) c[1], (String) c[2]));
            a.playerBinding.mRefreshLayout.autoRefresh();
            // The pull must grow the repository's list to four items before index 2 is checked.
            TestSupport.waitFor(() -> a.playerViewModel.repository.items.size() == 4);
            assertEquals("type " + c[0], c[4], a.playerViewModel.repository.items.get(2).getPostId());
        }
    }

    @Test
    public void downloadWritesTheVideoFileAndAFailedFetchLeavesNone() throws Exception {
        // Logged in before the download.
        TestSupport.logIn("google", "g-1001");
        Map<String, Object> post = server.post("2");
        PlayerActivity a = start(playerIntent(post));
        a.playerItemBinding.downloadButton.performClick();
        TestSupport.waitFor(() -> a.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is named after the post's post_video under videosDir, and its bytes must
        // match the server's copy exactly.
        File file = new File(StoragePaths.videosDir + post.get("post_video"));
        assertArrayEquals(server.file((String) post.get("post_video")), Files.readAllBytes(file.toPath()));
        // The server's download count for post "2" must read "2" after this download.
        assertEquals("2", server.post("2").get("post_download_count"));
        assertFalse(a.uploadDialog.isShowing());

        // The second player is built from the same map with post_video changed to a name whose
        // fetch fails.
        post.put("post_video", "gone.mp4");
        PlayerActivity b = start(playerIntent(post));
        b.playerItemBinding.downloadButton.performClick();
        TestSupport.waitFor(() -> b.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        // A failed fetch leaves neither the final file nor its ".part" file behind.
        assertFalse(new File(StoragePaths.videosDir + "gone.mp4").exists());
        assertFalse(new File(StoragePaths.videosDir + "gone.mp4.part").exists());
    }

    private PlayerActivity start(Intent intent) {
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        controllers.add(c);
        // Lets the player's initial load run before the activity is returned.
        TestSupport.settle(50);
        return c.get();
    }

    private static Intent playerIntent(Map<String, Object> post) {
        // The "video_list" extra holds a JSON array containing just this post.
        return new Intent().putExtra("video_list", new Gson().toJson(Collections.singletonList(post)));
    }

    private static ProfileVideosFragment videosGrid(FetchUserActivity user) {
        // Takes the user page's first fragment and searches its child fragments for the grid.
        Fragment profile = user.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : profile.getChildFragmentManager().getFragments()) {
            // Every child is cast to ProfileVideosFragment, so any other child type would throw;
            // only the grid whose view model type is 0 is returned, and null if there is none yet.
            if (((ProfileVideosFragment) f).viewModel.type == 0) {
                return (ProfileVideosFragment) f;
            }
        }
        return null;
    }
}
