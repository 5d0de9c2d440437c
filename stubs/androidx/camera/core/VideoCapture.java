// Stand-in for CameraX's VideoCapture use case. CameraActivity inlines its
// startRecording/stopRecording and reads these fields; the encoders and the audio recorder are the framework's
// (under Robolectric its shadows). The audio task (AudioEncodeTask) and the video task (VideoEncodeTask) run on the main looper
// (the audio and video handlers) and poll the stream signals; when the recording is stopped, the video task writes a small placeholder video to the
// file it was given and reports it as saved.
package androidx.camera.core;

import android.location.Location;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCapture extends UseCase {

    static final String VIDEO_MIME_TYPE = "video/avc";
    static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    static final int SAMPLE_RATE = 44100;

    public static final VideoCapture.Metadata DEFAULT_METADATA = new VideoCapture.Metadata();

    public final AtomicBoolean mIsFirstVideoSampleWrite = new AtomicBoolean(false);
    public final AtomicBoolean mIsFirstAudioSampleWrite = new AtomicBoolean(false);
    public final AtomicBoolean mEndOfVideoStreamSignal = new AtomicBoolean(true);
    public final AtomicBoolean mEndOfAudioStreamSignal = new AtomicBoolean(true);
    /** mEndOfAudioVideoSignal: set while no recording runs */
    public final AtomicBoolean mEndOfAudioVideoSignal = new AtomicBoolean(true);
    public AudioRecord mAudioRecorder;
    public MediaCodec mVideoEncoder;
    public MediaCodec mAudioEncoder;
    public final Object mMuxerLock = new Object();
    public MediaMuxer mMuxer;
    public volatile boolean mIsRecording;
    public final Handler mAudioHandler = new Handler(Looper.getMainLooper());
    public final Handler mVideoHandler = new Handler(Looper.getMainLooper());

    public VideoCapture(VideoCaptureConfig config) {
        super(config);
    }

    public static final class Metadata {
        public Location location;
    }

    public interface OnVideoSavedListener {
        /** onVideoSaved(file) */
        void onVideoSaved(File file);

        /** onError(error, message, cause) */
        void onError(VideoCapture.VideoCaptureError error, String message, Throwable cause);
    }

    public enum VideoCaptureError {
        ENCODER_ERROR, MUXER_ERROR, RECORDING_IN_PROGRESS
    }

    /** VideoSavedListenerWrapper: runs the callback on the given executor. */
    public final class VideoSavedListenerWrapper {
        private final Executor executor;
        private final VideoCapture.OnVideoSavedListener callback;

        public VideoSavedListenerWrapper(Executor executor, VideoCapture.OnVideoSavedListener callback) {
            this.executor = executor;
            this.callback = callback;
        }

        public void onVideoSaved(File file) {
            executor.execute(() -> callback.onVideoSaved(file));
        }

        public void onError(VideoCapture.VideoCaptureError error, String message, Throwable cause) {
            executor.execute(() -> callback.onError(error, message, cause));
        }
    }

    @Override
    public Map<String, Size> onSuggestedResolutionUpdated(Map<String, Size> suggestedResolutionMap) {
        setupEncoder(suggestedResolutionMap.get(getCameraIdUnchecked(mUseCaseConfig)));
        return suggestedResolutionMap;
    }

    /**
     * setupEncoder(resolution): new video and audio encoders and a new audio recorder for the next recording.
     * With no resolution (the use case is unbound) the old ones are only released.
     */
    public void setupEncoder(Size resolution) {
        release();
        if (resolution == null) {
            return;
        }
        try {
            MediaFormat videoFormat = MediaFormat.createVideoFormat(VIDEO_MIME_TYPE, resolution.getWidth(), resolution.getHeight());
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, 8 * 1024 * 1024);
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, ((VideoCaptureConfig) mUseCaseConfig).frameRate());
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mVideoEncoder = MediaCodec.createEncoderByType(VIDEO_MIME_TYPE);
            mVideoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            MediaFormat audioFormat = MediaFormat.createAudioFormat(AUDIO_MIME_TYPE, SAMPLE_RATE, 1);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            mAudioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME_TYPE);
            mAudioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to create the video capture encoders", e);
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /** Releases the encoders and the recorder; they stay in their fields, unusable, until setupEncoder makes new ones. */
    private void release() {
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
        }
    }

    /** On unbind a running recording is ended (its file is still written by the video task); otherwise all is released. */
    @Override
    void clear() {
        if (mIsRecording && !mEndOfAudioVideoSignal.get()) {
            mEndOfAudioStreamSignal.set(true);
        } else {
            release();
        }
        super.clear();
    }
}
