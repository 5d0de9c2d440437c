/*
 * A Glide target that, once an image loads, writes it as a JPEG into the camera activity's output
 * folder and then opens the preview screen for the first queued video. The success and failure
 * paths both dismiss the activity's dialog and start the preview with the same video, image and
 * sound paths. Only a successful write adds the sound_image extra.
 */
package app.recording;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alvetor.wowtok.view.preview.PreviewActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoundImageTarget extends CustomTarget {

    public final File imageFile;
    public final CameraActivity cameraActivity;

    public SoundImageTarget(CameraActivity cameraActivity, File imageFile) {
        this.cameraActivity = cameraActivity;
        this.imageFile = imageFile;
    }

    @Override
    public void onResourceReady(Object loaded, Transition transition) {
        // The raw target type delivers an Object, so this cast depends on the request having been
        // made for a Bitmap.
        Bitmap resource = (Bitmap) loaded;
        File out = new File(cameraActivity.getOutputDir(), "soundImage.jpeg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(out);
            // JPEG quality runs from 0 to 100, so 10 gives a small, heavily compressed file.
            resource.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Without a written cover the preview opens as when the image fails to load.
            onLoadFailed(null);
            return;
        }

        cameraActivity.dialogs.dismissSafely();
        // The queue must not be empty, because get(0) throws when nothing was recorded.
        String preview_video_path = cameraActivity.viewModel.queue.get(0);
        String preview_image_path = imageFile.getPath();
        String sound_path = cameraActivity.getOutputDir().getPath().concat("/originalSound.aac");
        // This path matches the file written above, so the preview can read the cover back from
        // disk.
        String sound_image_path = cameraActivity.getOutputDir().getPath().concat("/soundImage.jpeg");

        Intent intent = new Intent(cameraActivity, PreviewActivity.class);
        intent.putExtra("post_video", preview_video_path);
        intent.putExtra("post_image", preview_image_path);
        intent.putExtra("post_sound", sound_path);
        intent.putExtra("sound_image", sound_image_path);
        cameraActivity.startActivityForResult(intent, 101);
    }

    /**
     * There is nothing to clear, because the bitmap is used only inside onResourceReady.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        cameraActivity.dialogs.dismissSafely();
        // No sound_image extra is sent from this path, so the preview gets no cover path.
        String preview_video_path = cameraActivity.viewModel.queue.get(0);
        String preview_image_path = imageFile.getPath();
        String sound_path = cameraActivity.getOutputDir().getPath().concat("/originalSound.aac");

        Intent intent = new Intent(cameraActivity, PreviewActivity.class);
        intent.putExtra("post_video", preview_video_path);
        intent.putExtra("post_image", preview_image_path);
        intent.putExtra("post_sound", sound_path);
        cameraActivity.startActivityForResult(intent, 101);
    }
}
