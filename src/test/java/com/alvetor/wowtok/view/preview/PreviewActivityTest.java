/*
 * Drives the preview screen's post sheet against the local replacement server, which the helpers
 * set up as a logged-in session before each test. The first test follows a whole post from start
 * to end: the main tab opens the camera, a sound is picked, recording runs until it stops on its
 * own, and the preview posts the video. The activity results are then handed back up the chain,
 * and a newly built main screen shows the post. The other tests build the preview from an intent
 * with small files on disk. They cover a missing language choice, a post with no sound file, and a
 * failed upload. The `post` helper does the shared sheet filling, and `file` writes the inputs.
 */
package com.alvetor.wowtok.view.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import app.databinding2.ItemSoundBinding;
import app.databinding2.VideoPlayerBindingImpl;
import app.music.ui.MusicSearchDialog;
import app.music.ui.MusicSearchDialogTest;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The preview's post sheet and the upload, and the whole way from the camera tab to the feed. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /**
     * A fresh server is started for each test and stopped after it, so each test begins with the
     * same seeded posts.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // This reuses the camera test's start-up, which starts the server and leaves a user logged
        // in; the posts below expect that user's id to be "1".
        server = CameraActivityTest.startLoggedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postRecordedWithPickedSoundFromCameraTabIsListedAndShownInFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab index 2 does not switch pages. It starts the camera, and the camera intent
        // is read back from the shadow.
        main.binding.tabLayout.getTabAt(2).select();
        Intent cameraIntent = shadowOf(main).getNextStartedActivity();
        CameraActivity camera = CameraActivityTest.openCamera(cameraIntent);
        MusicSearchDialog picker = MusicSearchDialogTest.openPicker(camera);
        // The picker is expected to list three sounds, and row 1 is the one titled "Night Drive".
        // The server later records its id as "2".
        ItemSoundBinding nightDrive = MusicSearchDialogTest.rows(picker, 3).get(1);
        nightDrive.getRoot().performClick();
        assertEquals(View.VISIBLE, nightDrive.selectButton.getVisibility());
        nightDrive.selectButton.performClick();
        // Picking a sound loads it into a media player off the main flow, so the test waits for
        // the player before it checks that the dialog closed.
        TestSupport.waitFor(() -> camera.viewModel.mediaPlayer != null);
        assertFalse(picker.isAdded());
        assertEquals("Night Drive", camera.binding.musicTitle.getText().toString());
        // The timeout is the picked sound's length in milliseconds, and it becomes the recording
        // limit.
        assertEquals(Long.valueOf(3000), camera.viewModel.timeout.getValue());

        // The picked sound (3 s) limits the recording to its length.
        camera.binding.recordIcon.performClick();
        // Idling 4000 ms runs past the 3000 ms limit, so recording must have stopped by itself.
        // The progress bar then reads exactly 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(camera.viewModel.playing.get());
        assertEquals(3000, camera.binding.segmentedProgressBar.currentProgress);
        camera.binding.nextButton.performClick();
        Intent previewIntent = CameraActivityTest.nextStarted(camera);

        // Spinner position 1 is the language the server stores as "en".
        PreviewActivity preview = post(previewIntent, "Lake walk at dusk #evening", 1);
        TestSupport.waitFor(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        Map<String, Object> post = server.posts().get(0);
        // The server starts with five posts (the second test checks that count), so a sixth shows
        // the upload landed; index 0 is where this post is read.
        assertEquals(6, server.posts().size());
        assertEquals("Lake walk at dusk #evening", post.get("post_description"));
        // The hashtag field carries the word after '#' without the sign, taken from the
        // description.
        assertEquals("evening", post.get("post_hash_tag"));
        assertEquals("en", post.get("language"));
        assertEquals("2", post.get("sound_id"));
        assertEquals("1", post.get("user_id"));

        // Results are passed back by hand, as Robolectric does not deliver them. An OK from the
        // preview finishes the camera, and an OK from the camera sends the main screen back to tab
        // 0.
        shadowOf(camera).receiveResult(previewIntent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        shadowOf(main).receiveResult(cameraIntent, Activity.RESULT_OK, null);
        TestSupport.settle(100);
        assertEquals(0, main.binding.tabLayout.getSelectedTabPosition());

        // A second main screen is built to load the feed from the server again; the new
        // description must appear among its texts.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(reopened.getWindow().getDecorView()).contains("Lake walk at dusk #evening"));
    }

    @Test
    public void postNeedsLanguageAndUploadsTheOwnSoundWhenNoneWasPicked() throws IOException {
        // The intent carries file paths only; the helper `file` makes each one a small non-empty
        // file.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("post_video", file(dir, "append.mp4").getPath())
                .putExtra("post_image", file(dir, "temp.jpg").getPath())
                .putExtra("post_sound", file(dir, "originalSound.aac").getPath());

        PreviewActivity preview = post(intent, "Just me #solo", 0);
        // Position 0 of the spinner counts as no language, so posting is refused with a toast, the
        // screen stays open and the server still holds only its five seeded posts.
        assertEquals("Select Language", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
        assertEquals(5, server.posts().size());

        // Position 7 is read back as "bn" once the main looper has run the spinner's selection
        // callback.
        preview.languageSpinner.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bn", preview.viewModel.language);
        preview.sheetBinding.submitButton.performClick();
        TestSupport.waitFor(preview::isFinishing);
        Map<String, Object> post = server.posts().get(0);
        assertEquals("Just me #solo", post.get("post_description"));
        assertEquals("bn", post.get("language"));
        // With no sound picked, the intent's own sound file is uploaded under a title built from
        // the poster's full name.
        assertEquals("Original sound by Maya Lind", post.get("sound_title"));
        // The uploaded sound is stored on the server, and the returned name must resolve to stored
        // bytes.
        assertTrue(server.file((String) post.get("sound")).length > 0);
    }

    @Test
    public void postWithNoSoundFileIsUploadedAndAFailedOneKeepsThePreview() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("post_video", file(dir, "append.mp4").getPath())
                .putExtra("post_image", file(dir, "temp.jpg").getPath());
        // The intent has no "post_sound" extra, and the post still succeeds.
        PreviewActivity preview = post(intent, "No sound #quiet", 1);
        TestSupport.waitFor(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals("No sound #quiet", server.posts().get(0).get("post_description"));

        // With the server stopped, the upload fails. The test expects the error toast, the preview
        // kept open and the progress dialog dismissed.
        server.stop();
        PreviewActivity failed = post(intent, "Lost #quiet", 1);
        TestSupport.waitFor(() -> failed.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(failed.isFinishing());
        assertFalse(failed.progressDialog.isShowing());
    }

    /** Opens the preview, fills the post sheet (language at the spinner position) and posts. */
    private static PreviewActivity post(Intent intent, String description, int language) {
        // The helper idles the main looper after each step, so clicks and spinner callbacks are
        // handled before the next step reads state.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ((VideoPlayerBindingImpl) preview.binding).fab_button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        preview.sheetBinding.descriptionEdit.setText(description);
        preview.languageSpinner.setSelection(language);
        shadowOf(Looper.getMainLooper()).idle();
        preview.sheetBinding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    /**
     * The file is created, or overwritten, in `dir` with four bytes, so any size check on it
     * passes without real media.
     */
    private static File file(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return file;
    }
}
