/*
 * Drives CameraActivity under Robolectric through recording and joining segments, handing the
 * result to PreviewActivity, validating gallery picks, confirming close, and handling a denied
 * camera permission. The public static helpers startLoggedIn, openCamera and nextStarted prepare
 * the server, permissions, media durations and the bound camera, and can be called from other test
 * classes. The Gallery provider answers a pick with whatever file path pick last stored in its
 * static field. pick writes that file, registers its duration, and delivers the pick result
 * straight to onActivityResult.
 */
package com.alvetor.wowtok.view.recordvideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.preview.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import app.databinding2.ItemTextBinding;
import backend.ReplacementServer;

import androidx.camera.core.CameraX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera: recording segments, next, gallery picks and leaving. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Started by startLoggedIn in setUp and stopped in tearDown for every test.
     */
    private ReplacementServer server;

    /** The gallery: answers a pick with the file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static state shared with pick: it must be set before each pick result is delivered, and
         * every later query returns it until it is changed.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and order, and always returns one row holding the
         * stored path in the DATA column.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        /**
         * The remaining operations return null or 0; only query is exercised by the picks.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = startLoggedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Server, Maya logged in, the camera's permissions granted, sounds 3 s long. */
    public static ReplacementServer startLoggedIn() throws Exception {
        ReplacementServer server = TestSupport.startServer();
        TestSupport.logIn("google", "g-1001");
        // Grants all four permissions up front, so the camera opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // Every media source reports 3000 ms, whatever file it is asked about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        return server;
    }

    /** Opens the camera and binds it the way the view finder's texture arriving does. */
    public static CameraActivity openCamera(Intent intent) {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // Robolectric never creates the view finder's surface, so the 720x1280 texture callback is
        // invoked directly to bind the camera.
        camera.binding.viewFinder.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        // Runs the main-thread work that binding posted, so the camera is ready on return.
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** Waits for the activity the camera starts (the join runs on another thread). */
    public static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent; getNextStartedActivity consumes
        // each intent, so the one found has to be stored when it is seen.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void recordedSegmentsJoinIntoTheFileNextHandsToThePreview() {
        CameraActivity camera = openCamera(null);
        // One 8000 ms segment is refused with the make_sure toast and starts nothing; after a
        // second segment (16000 ms in total) next succeeds.
        recordSegment(camera, 8000);
        camera.binding.nextButton.performClick();
        assertEquals(camera.getString(R.string.make_sure), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());

        camera.binding.flipCameraButton.performClick();
        // The flip happens between segments, so the two segments are recorded with different
        // lenses.
        assertEquals(CameraX.LensFacing.FRONT, camera.viewModel.playMode);
        recordSegment(camera, 8000);
        camera.binding.nextButton.performClick();
        Intent preview = nextStarted(camera);

        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Segments are written as video0.mp4 and video1.mp4 in the output directory and joined
        // into append.mp4.
        File video0 = new File(camera.getOutputDir(), "video0.mp4");
        File video1 = new File(camera.getOutputDir(), "video1.mp4");
        File joined = new File(preview.getStringExtra("post_video"));
        assertEquals("append.mp4", joined.getName());
        assertTrue(video0.length() > 0);
        // The joined length equals the sum of the segment lengths; the non-zero check on video0
        // keeps 0 + 0 from passing.
        assertEquals(video0.length() + video1.length(), joined.length());
        assertTrue(new File(preview.getStringExtra("post_image")).exists());
        assertTrue(new File(preview.getStringExtra("post_sound")).exists());
    }

    @Test
    public void aJoinThatFailsIsToldAndLeavesNoDialog() {
        CameraActivity camera = openCamera(null);
        recordSegment(camera, 8000);
        recordSegment(camera, 8000);
        // Deleting the first segment after two recordings makes the join fail, which leads to the
        // something_wrong toast, a dismissed progress dialog and no preview.
        assertTrue(new File(camera.getOutputDir(), "video0.mp4").delete());
        camera.binding.nextButton.performClick();
        TestSupport.waitFor(() -> camera.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(camera.progressDialog.isShowing());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void galleryPickTooLongOrTooLargeIsRefusedAndAShortSmallOneIsPreviewedAsIs() throws IOException {
        CameraActivity camera = openCamera(null);
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // 1000 bytes but 70000 ms is refused for length; 20 * 1024 * 1024 = 20,971,520 bytes at
        // 20000 ms is refused for size.
        pick(camera, "long.mp4", 1000, "70000");
        assertTrue(popupTexts().contains("Too long video"));
        pick(camera, "large.mp4", 20 * 1024 * 1024, "20000");
        assertTrue(popupTexts().contains(camera.getString(R.string.video_size_title)));
        // Neither refused pick is queued, and no activity is started.
        assertTrue(camera.viewModel.queue.isEmpty());
        assertNull(shadowOf(camera).getNextStartedActivity());

        // 2000 bytes at 20000 ms passes both checks, and its own path is handed to the preview
        // unchanged.
        File small = pick(camera, "small.mp4", 2000, "20000");
        Intent preview = nextStarted(camera);
        assertEquals(small.getPath(), preview.getStringExtra("post_video"));
        assertTrue(new File(preview.getStringExtra("post_sound")).exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void closeAsksOnceAndLeavesOnYesAndADeniedCameraLeavesAtOnce() {
        CameraActivity camera = openCamera(null);
        camera.binding.closeButton.performClick();
        // Answering with the popup's captionView keeps the camera open.
        popup().captionView.performClick();
        assertFalse(camera.isFinishing());

        camera.binding.closeButton.performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        // A second close shows a new dialog; answering with tagView finishes the camera and
        // dismisses that dialog.
        popup().tagView.performClick();
        assertTrue(camera.isFinishing());
        assertFalse(asked.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity denied = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // With CAMERA denied, a freshly built camera requests permissions with request code 101.
        assertEquals(101, shadowOf(denied).getLastRequestedPermission().requestCode);
        // The first result is PERMISSION_DENIED (-1) and the others are PERMISSION_GRANTED (0).
        denied.onRequestPermissionsResult(101, shadowOf(denied).getLastRequestedPermission().requestedPermissions,
                new int[]{-1, 0, 0, 0});
        assertTrue(denied.isFinishing());
        // The latest dialog is still the earlier close dialog, so the denied camera leaves without
        // asking.
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }

    /**
     * The first click starts recording, idleFor advances the main looper's clock by millis, and
     * the second click stops it; the extra 100 ms lets the stop's posted work run.
     */
    private static void recordSegment(CameraActivity camera, long millis) {
        camera.binding.recordIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        camera.binding.recordIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Writes size zero bytes to the file and registers durationMs for its file uri, so a size
     * check and a length check each see the intended value.
     */
    private static File pick(CameraActivity camera, String name, int size, String durationMs) throws IOException {
        File file = new File(camera.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        Gallery.path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(camera, Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        camera.binding.galleryButton.performClick();
        // Checking the intent also consumes it, so later getNextStartedActivity calls see only
        // what the pick result starts.
        assertEquals(Intent.ACTION_PICK, shadowOf(camera).getNextStartedActivity().getAction());
        // The result is delivered with request code 1 and a uri that Gallery resolves to the
        // stored path.
        camera.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/" + name)));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    private static List<String> popupTexts() {
        // Collects the texts under the content view of the most recently shown dialog.
        return TestSupport.texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
    }

    private static ItemTextBinding popup() {
        return TestSupport.popup();
    }
}
