/*
 * Rebinds the activity's camera each time its preview texture becomes available, first unbinding
 * every CameraX use case so the rebind starts from nothing bound; size changes and frame updates
 * are ignored.
 */
package app.recording;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.alvetor.wowtok.view.recordvideo.CameraActivity;

import androidx.camera.core.CameraX;

public class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraActivity activity;

    public CameraSurfaceListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        CameraX.unbindAll();
        CameraActivity.rebindCameraFor(activity);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false means the view does not release the SurfaceTexture itself, so its owner
        // must release it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
