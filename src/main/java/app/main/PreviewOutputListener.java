package app.main;

import android.util.Size;
import android.view.Display;
import android.view.TextureView;

import java.lang.ref.WeakReference;

import androidx.camera.core.Preview;

/**
 * Shows each new camera preview output in the view finder: its SurfaceTexture becomes the view's texture and
 * the view's transform is fitted to the output's size.
 */
public class PreviewOutputListener implements Preview.OnPreviewOutputUpdateListener {
    public final PreviewTransformer transformer;
    public final WeakReference viewFinderRef;
    public final TextureView viewFinder;

    public PreviewOutputListener(PreviewTransformer transformer, WeakReference viewFinderRef, TextureView viewFinder) {
        this.transformer = transformer;
        this.viewFinderRef = viewFinderRef;
        this.viewFinder = viewFinder;
    }

    @Override
    public void onUpdated(Preview.PreviewOutput output) {
        // The weak reference is cleared once the view finder is gone; later outputs are then ignored.
        if (viewFinderRef.get() == null) {
            return;
        }
        viewFinder.setSurfaceTexture(output.getSurfaceTexture());
        transformer.outputRotation = output.getRotationDegrees();
        PreviewTransformer.updateTransform(transformer, viewFinder, displayRotation(viewFinder), output.getTextureSize(), new Size(viewFinder.getWidth(), viewFinder.getHeight()));
    }

    /** Display rotation 1, 2 and 3 as 90, 180 and 270 degrees; 0 or no display gives 0. */
    static int displayRotation(TextureView viewFinder) {
        Display display = viewFinder.getDisplay();
        int rotation = display != null ? display.getRotation() : 0;
        return rotation == 1 ? 90 : (rotation == 2 ? 180 : (rotation == 3 ? 270 : 0));
    }
}
