// Stand-in for CameraX's AutoValue_Preview_PreviewOutput.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

public final class AutoValue_Preview_PreviewOutput extends Preview.PreviewOutput {

    public final SurfaceTexture surfaceTexture;
    public final Size textureSize;
    public final int rotationDegrees;

    /**
     * Accepts a null texture or size and has no value equals, unlike generated AutoValue classes.
     */
    AutoValue_Preview_PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize, int rotationDegrees) {
        this.surfaceTexture = surfaceTexture;
        this.textureSize = textureSize;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public Size getTextureSize() {
        return textureSize;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
