/*
 * Drives HashTagActivity for the "dance" hashtag against a ReplacementServer started per test. The
 * test waits for the grid to load, checks the count text, and checks the PlayerActivity intent
 * produced by a tap. It then pulls to refresh and presses back. The controller is kept so tearDown
 * can run the activity's full shutdown before the server stops.
 */
package com.alvetor.wowtok.view.search;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.video.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page of one hashtag shows its video count and grid and opens the player on it. */
@RunWith(RobolectricTestRunner.class)
public class HashTagActivityTest {

    private ReplacementServer server;
    /**
     * Kept so tearDown can pause, stop and destroy the activity; a plain activity reference would
     * skip those callbacks.
     */
    private ActivityController<HashTagActivity> controller;
    private HashTagActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The "hashtag" extra chooses which tag's videos are loaded.
        controller = Robolectric.buildActivity(HashTagActivity.class, new Intent().putExtra("hashtag", "dance")).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is shut down before the server, so nothing it still has pending runs
        // against a stopped server.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void hashtagShowsCountAndGridAndOpensPlayerOnIt() {
        RecyclerView grid = activity.hashTagBinding.recyclerView;
        // The server holds two videos for this tag, which gives two cells and the text "2 Videos".
        TestSupport.waitFor(() -> grid.getChildCount() == 2);
        assertEquals("2 Videos", activity.hashTagBinding.emptyText.getText().toString());

        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // Tapping position 1 starts the player with type 2, the tag and the tapped position, so it
        // opens on that same video.
        assertEquals(2, player.getIntExtra("type", 0));
        assertEquals("dance", player.getStringExtra("hash_tag"));
        assertEquals(1, player.getIntExtra("position", -1));

        // A pull asks for the next page (none), so no video is listed twice; back closes the page.
        activity.hashTagBinding.refreshLayout.autoRefresh();
        TestSupport.waitFor(() -> !activity.hashTagBinding.refreshLayout.isRefreshing());
        // The grid still holds exactly two cells after the pull.
        assertEquals(2, grid.getChildCount());
        assertEquals(10, activity.hashTagViewModel.page);
        // leftImage works as the back control and finishes the page.
        activity.hashTagBinding.leftImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
