/*
 * Robolectric tests of SoundVideosActivity for sound 1, opened while logged in as g-1001 and given
 * the sound value the server holds for post 1. The page lists the videos that use the sound. A tap
 * on one starts PlayerActivity on that list, the favourite control stores the id through
 * PreferencesManager, and the share control starts CameraActivity, which the test then builds from
 * that intent.
 */
package com.alvetor.wowtok.view.home;

import android.content.Intent;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

import app.main.PreferencesManager;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sound's page: the videos using it, the player on them, the favourite toggle and "use this sound". */
@RunWith(RobolectricTestRunner.class)
public class SoundVideosActivityTest {

    private ReplacementServer server;
    private SoundVideosActivity page;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("google", "g-1001");
        // server.post("1") returns the stored post, and its sound field is passed as the sound
        // extra next to soundid 1.
        String sound = (String) server.post("1").get("sound");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundVideosActivity.class)
                .putExtra("soundid", "1").putExtra("sound", sound);
        page = Robolectric.buildActivity(SoundVideosActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheSoundsVideosAndOneOpensThePlayerOnThem() {
        // Both videos that use the sound are shown once exactly two rows are attached.
        TestSupport.waitFor(() -> page.binding.recyclerView.getChildCount() == 2);
        assertEquals("Summer Walk", page.binding.titleView.getText().toString());

        page.binding.recyclerView.getChildAt(1).performClick();
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(4, player.getIntExtra("type", 0));
        assertEquals("1", player.getStringExtra("sound_id"));
        // Tapping child 1 starts the player with type 4, the sound id and position 1 (the index of
        // the tapped row) over the same list as JSON.
        assertEquals(1, player.getIntExtra("position", -1));
        assertTrue(player.getStringExtra("video_list").contains("\"post_id\":\"1\""));
    }

    @Test
    public void favouriteTogglesAndUseThisSoundRecordsWithIt() {
        TestSupport.waitFor(() -> page.binding.recyclerView.getChildCount() == 2);
        page.binding.favoriteLayout.performClick();
        // After the tap, errorFlag reads true and the favourites list holds only 1.
        assertTrue(page.viewModel.errorFlag.get());
        assertEquals(Collections.singletonList("1"), new PreferencesManager(page).getFavorites());

        // Every media source now reports a 30000 ms duration and no preparation delay, and that
        // duration reappears below as the view model's timeout.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        page.binding.shareLayout.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the camera screen is built here from
        // that intent.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> camera.viewModel.mediaPlayer != null);
        assertEquals("Summer Walk", camera.binding.musicTitle.getText().toString());
        assertEquals("1", camera.viewModel.artist);
        assertEquals(Long.valueOf(30000), camera.viewModel.timeout.getValue());
    }
}
