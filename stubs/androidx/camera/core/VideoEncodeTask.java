// Stand-in for CameraX's VideoCapture video-encode task. Runs on the video handler: it checks back
// every 10 ms until the audio task signals the end of the video stream (mEndOfVideoStreamSignal), then stops the video encoder, closes
// the muxer, writes a small placeholder MP4 (an ftyp box) to the file, sets up fresh encoders, marks the capture
// idle (mEndOfAudioVideoSignal) and reports the file as saved.
package androidx.camera.core;

import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VideoEncodeTask implements Runnable {

    /** A lone MP4 "ftyp" box (isom, compatible isom/mp42). */
    static final byte[] PLACEHOLDER = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    private final VideoCapture capture;
    private final VideoCapture.VideoSavedListenerWrapper listener;
    private final File file;

    public VideoEncodeTask(VideoCapture capture, VideoCapture.VideoSavedListenerWrapper listener, File file) {
        this.capture = capture;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        capture.mIsFirstVideoSampleWrite.set(true);
        if (!capture.mEndOfVideoStreamSignal.get()) {
            capture.mVideoHandler.postDelayed(this, AudioEncodeTask.POLL_MS);
            return;
        }
        capture.mEndOfVideoStreamSignal.set(false);
        try {
            capture.mVideoEncoder.stop();
        } catch (IllegalStateException e) {
            listener.onError(VideoCapture.VideoCaptureError.ENCODER_ERROR, "Video encoder stop failed!", e);
        }
        String cameraId = UseCase.getCameraIdUnchecked(capture.mUseCaseConfig);
        IOException writeError = null;
        synchronized (capture.mMuxerLock) {
            MediaMuxer muxer = capture.mMuxer;
            capture.mMuxer = null;
            if (muxer != null) {
                try {
                    Size size = capture.getAttachedSurfaceResolution(cameraId);
                    muxer.addTrack(MediaFormat.createVideoFormat(VideoCapture.VIDEO_MIME_TYPE,
                            size != null ? size.getWidth() : 1280, size != null ? size.getHeight() : 720));
                    muxer.start();
                    muxer.stop();
                } catch (IllegalStateException e) {
                    listener.onError(VideoCapture.VideoCaptureError.MUXER_ERROR, "Muxer stop failed!", e);
                }
                muxer.release();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(PLACEHOLDER);
            } catch (IOException e) {
                writeError = e;
            }
        }
        // New encoders for the next recording (none if the use case was unbound meanwhile).
        capture.setupEncoder(capture.getAttachedSurfaceResolution(cameraId));
        capture.notifyReset();
        capture.mEndOfAudioVideoSignal.set(true);
        if (writeError == null) {
            listener.onVideoSaved(file);
        } else {
            listener.onError(VideoCapture.VideoCaptureError.MUXER_ERROR, "Unable to write the video file", writeError);
        }
    }
}
