// Stand-in for CameraX's Preview use case. It shows nothing: when it gets its size it makes an empty
// SurfaceTexture of that size as its output and hands it to the output listener on the listener's executor
// (mOutputUpdateExecutor).
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;
import androidx.camera.camera2.impl.Camera2CameraInfo;

import java.util.Map;
import java.util.concurrent.Executor;

public class Preview extends UseCase {

    public Preview.OnPreviewOutputUpdateListener mSubscribedPreviewOutputListener;
    public Preview.PreviewOutput mLatestPreviewOutput;
    public boolean mSurfaceDispatched;
    public Executor mOutputUpdateExecutor;

    public Preview(PreviewConfig config) {
        super(config);
    }

    public interface OnPreviewOutputUpdateListener {
        /** onUpdated(output) */
        void onUpdated(Preview.PreviewOutput output);
    }

    public abstract static class PreviewOutput {
        public abstract SurfaceTexture getSurfaceTexture();

        public abstract Size getTextureSize();

        public abstract int getRotationDegrees();
    }

    /** updateListener's body: listener.onUpdated(output) */
    public static void updateListener(Preview.OnPreviewOutputUpdateListener listener, Preview.PreviewOutput output) {
        listener.onUpdated(output);
    }

    /** updateConfigAndOutput(config, size): a new output of that size goes to the listener. */
    public void updateConfigAndOutput(PreviewConfig config, Size size) {
        mUseCaseConfig = config;
        SurfaceTexture texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        int rotation;
        try {
            rotation = ((Camera2CameraInfo) CameraX.getCameraInfo(getCameraIdUnchecked(config))).getSensorRotationDegrees(config.getTargetRotation(0));
        } catch (CameraInfoUnavailableException e) {
            rotation = 0;
        }
        Preview.PreviewOutput output = new AutoValue_Preview_PreviewOutput(texture, size, rotation);
        mLatestPreviewOutput = output;
        Preview.OnPreviewOutputUpdateListener listener = mSubscribedPreviewOutputListener;
        if (listener != null && mOutputUpdateExecutor != null) {
            mOutputUpdateExecutor.execute(() -> updateListener(listener, output));
        }
    }

    @Override
    public Map<String, Size> onSuggestedResolutionUpdated(Map<String, Size> suggestedResolutionMap) {
        Size size = suggestedResolutionMap.get(getCameraIdUnchecked(mUseCaseConfig));
        if (size != null) {
            updateConfigAndOutput((PreviewConfig) mUseCaseConfig, size);
        }
        return suggestedResolutionMap;
    }

    /** enableTorch(torch): the device has no torch. */
    public void enableTorch(boolean torch) {
    }
}
