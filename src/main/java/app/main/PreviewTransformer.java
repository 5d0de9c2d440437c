/*
 * Connects a CameraX Preview use case to a TextureView and keeps the view's transform matched to
 * display rotation, camera buffer size and view size. The constructor reads the rotation, creates
 * the Preview and, on the main thread, installs a PreviewOutputListener by setting the use case's
 * listener and executor fields directly, then adds a ViewFinderLayoutListener to the view; both
 * listeners are given this instance. updateTransform rebuilds the matrix, and displayRotation,
 * bufferSize and viewSize hold the values it last saw.
 */
package app.main;

import android.graphics.Matrix;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import androidx.camera.core.AutoValue_Preview_PreviewOutput;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.core.util.Preconditions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreviewTransformer {
    public int outputRotation;
    public final Preview previewUseCase;
    /**
     * Starts at 0x0, so the first non-zero size always counts as a change; zero sizes are never
     * stored here.
     */
    public Size bufferSize = new Size(0, 0);
    public Size viewSize = new Size(0, 0);
    public int displayRotation;

    public PreviewTransformer(PreviewConfig previewConfig, WeakReference viewFinderRef, DefaultConstructorMarker marker) {
        TextureView viewFinder = (TextureView)viewFinderRef.get();
        // The weak reference must still hold the view, or construction fails.
        if (viewFinder == null) {
            throw new IllegalArgumentException("Invalid reference to view finder used");
        } else {
            Display display = viewFinder.getDisplay();
            Integer rotation = display != null ? display.getRotation() : null;
            // Maps Surface rotation 1, 2 and 3 to 90, 180 and 270 degrees; any other value, or a
            // view with no display yet, gives 0.
            this.displayRotation = rotation != null && rotation == 1 ? 90 : (rotation != null && rotation == 2 ? 180 : (rotation != null && rotation == 3 ? 270 : 0));

            this.previewUseCase = new Preview(previewConfig);
            Preview.OnPreviewOutputUpdateListener outputListener = new PreviewOutputListener(this, viewFinderRef, viewFinder);
            // Register the output listener on the main thread executor
            ScheduledExecutorService executor = CameraXExecutors.mainThreadExecutor();
            // Throws unless on the main thread, so the transformer must be built there.
            Threads.checkMainThread();
            Preconditions.checkState(true, "PreviewSurfaceCallback cannot be used with OnPreviewOutputUpdateListener.");
            previewUseCase.mOutputUpdateExecutor = executor;
            Preview.OnPreviewOutputUpdateListener previousListener = previewUseCase.mSubscribedPreviewOutputListener;
            previewUseCase.mSubscribedPreviewOutputListener = outputListener;
            // First listener on this use case: mark it active and, if an output already exists,
            // hand it over now through the executor and record that the surface was dispatched.
            if (previousListener == null) {
                previewUseCase.notifyActive();
                Preview.PreviewOutput output = previewUseCase.mLatestPreviewOutput;
                if (output != null) {
                    previewUseCase.mSurfaceDispatched = true;
                    try {
                        // A rejected post is only logged, so construction still finishes without
                        // the listener seeing the output.
                        previewUseCase.mOutputUpdateExecutor.execute(() -> Preview.updateListener(outputListener, output));
                    } catch (RejectedExecutionException e) {
                        Log.e("Preview", "Unable to post to the supplied executor.", e);
                    }
                }
            } else if (previousListener != outputListener) {
                Preview.PreviewOutput output = previewUseCase.mLatestPreviewOutput;
                if (output != null) {
                    previewUseCase.updateConfigAndOutput((PreviewConfig) previewUseCase.mUseCaseConfig, ((AutoValue_Preview_PreviewOutput) output).getTextureSize());
                    previewUseCase.notifyReset();
                }
            }
            viewFinder.addOnLayoutChangeListener(new ViewFinderLayoutListener(this, viewFinder));
        }
    }

    public static final void updateTransform(PreviewTransformer transformer, TextureView viewFinder, int rotation, Size newBufferSize, Size newViewFinderSize) {
        // Skips the work when rotation and both sizes equal the stored ones; otherwise the
        // rotation is stored first, even if a zero size then stops the update.
        if (rotation != transformer.displayRotation || !Objects.equals(newBufferSize, transformer.bufferSize) || !Objects.equals(newViewFinderSize, transformer.viewSize)) {
            transformer.displayRotation = rotation;
            if (newBufferSize.getWidth() != 0 && newBufferSize.getHeight() != 0) {
                transformer.bufferSize = newBufferSize;
                if (newViewFinderSize.getWidth() != 0 && newViewFinderSize.getHeight() != 0) {
                    transformer.viewSize = newViewFinderSize;
                    Matrix matrix = new Matrix();
                    float centerX = (float)transformer.viewSize.getWidth() / 2.0F;
                    float centerY = (float)transformer.viewSize.getHeight() / 2.0F;
                    // Rotates against the display rotation about the view centre, e.g. -90 degrees
                    // for a display at 90.
                    matrix.postRotate((float)(-transformer.displayRotation), centerX, centerY);
                    float bufferRatio = (float)transformer.bufferSize.getHeight() / (float)transformer.bufferSize.getWidth();
                    int scaledWidth;
                    float scaledHeight;
                    // Uses the view's longer side as the scaled width and applies the buffer ratio
                    // to it.
                    if (transformer.viewSize.getWidth() > transformer.viewSize.getHeight()) {
                        scaledWidth = transformer.viewSize.getWidth();
                        scaledHeight = transformer.viewSize.getWidth() * bufferRatio;
                        if (Float.isNaN(scaledHeight)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                    } else {
                        scaledWidth = transformer.viewSize.getHeight();
                        scaledHeight = transformer.viewSize.getHeight() * bufferRatio;
                        if (Float.isNaN(scaledHeight)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                    }

                    // Example: view 1080x2340 and buffer 1920x1080 give ratio 0.5625, scaledWidth
                    // 2340 and scaledHeight 1316.25, so xScale = 1316 / 1080 ≈ 1.219 and yScale =
                    // 2340 / 2340 = 1.
                    float xScale = (float)Math.round(scaledHeight) / (float)transformer.viewSize.getWidth();
                    float yScale = (float)scaledWidth / (float)transformer.viewSize.getHeight();
                    // preScale puts the scale before the rotation, so points are scaled first and
                    // then rotated.
                    matrix.preScale(xScale, yScale, centerX, centerY);
                    viewFinder.setTransform(matrix);
                }
            }
        }
    }


}
