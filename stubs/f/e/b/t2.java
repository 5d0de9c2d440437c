// Stand-in for CameraX's VideoCapture use case (obfuscated name f.e.b.t2). CameraActivity inlines its
// startRecording/stopRecording and reads these fields; the encoders and the audio recorder are the framework's
// (under Robolectric its shadows). The audio task (r2) and the video task (s2) run on the main looper (handlers
// m and k) and poll the stream signals; when the recording is stopped, s2 writes a small placeholder video to the
// file it was given and reports it as saved.
package f.e.b;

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

public class t2 extends i2 {

    static final String VIDEO_MIME_TYPE = "video/avc";
    static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    static final int SAMPLE_RATE = 44100;

    /** DEFAULT_METADATA */
    public static final d_2 I = new d_2();

    /** mIsFirstVideoSampleWrite */
    public final AtomicBoolean r = new AtomicBoolean(false);
    /** mIsFirstAudioSampleWrite */
    public final AtomicBoolean s = new AtomicBoolean(false);
    /** mEndOfVideoStreamSignal */
    public final AtomicBoolean n = new AtomicBoolean(true);
    /** mEndOfAudioStreamSignal */
    public final AtomicBoolean o = new AtomicBoolean(true);
    /** mEndOfAudioVideoSignal: set while no recording runs */
    public final AtomicBoolean p = new AtomicBoolean(true);
    /** mAudioRecorder */
    public AudioRecord A;
    /** mVideoEncoder */
    public MediaCodec t;
    /** mAudioEncoder */
    public MediaCodec u;
    /** mMuxerLock */
    public final Object i = new Object();
    /** mMuxer */
    public MediaMuxer v;
    /** mIsRecording */
    public volatile boolean C;
    /** mAudioHandler */
    public final Handler m = new Handler(Looper.getMainLooper());
    /** mVideoHandler */
    public final Handler k = new Handler(Looper.getMainLooper());

    public t2(u2 config) {
        super(config);
    }

    /** Metadata */
    public static final class d_2 {
        /** location */
        public Location a;
    }

    /** OnVideoSavedListener */
    public interface e_2 {
        /** onVideoSaved(file) */
        void a(File file);

        /** onError(error, message, cause) */
        void b(f_2 error, String message, Throwable cause);
    }

    /** VideoCaptureError */
    public enum f_2 {
        ENCODER_ERROR, MUXER_ERROR, RECORDING_IN_PROGRESS
    }

    /** VideoSavedListenerWrapper: runs the callback on the given executor. */
    public final class g_2 {
        private final Executor executor;
        private final e_2 callback;

        public g_2(Executor executor, e_2 callback) {
            this.executor = executor;
            this.callback = callback;
        }

        public void a(File file) {
            executor.execute(() -> callback.a(file));
        }

        public void b(f_2 error, String message, Throwable cause) {
            executor.execute(() -> callback.b(error, message, cause));
        }
    }

    @Override
    public Map<String, Size> m(Map<String, Size> suggestedResolutionMap) {
        p(suggestedResolutionMap.get(d(f_4)));
        return suggestedResolutionMap;
    }

    /**
     * setupEncoder(resolution): new video and audio encoders and a new audio recorder for the next recording.
     * With no resolution (the use case is unbound) the old ones are only released.
     */
    public void p(Size resolution) {
        release();
        if (resolution == null) {
            return;
        }
        try {
            MediaFormat videoFormat = MediaFormat.createVideoFormat(VIDEO_MIME_TYPE, resolution.getWidth(), resolution.getHeight());
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, 8 * 1024 * 1024);
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, ((u2) f_4).frameRate());
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            t = MediaCodec.createEncoderByType(VIDEO_MIME_TYPE);
            t.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            MediaFormat audioFormat = MediaFormat.createAudioFormat(AUDIO_MIME_TYPE, SAMPLE_RATE, 1);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            u = MediaCodec.createEncoderByType(AUDIO_MIME_TYPE);
            u.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to create the video capture encoders", e);
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        A = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /** Releases the encoders and the recorder; they stay in their fields, unusable, until p(Size) makes new ones. */
    private void release() {
        if (t != null) {
            t.release();
        }
        if (u != null) {
            u.release();
        }
        if (A != null) {
            A.release();
        }
    }

    /** On unbind a running recording is ended (its file is still written by s2); otherwise all is released. */
    @Override
    void clear() {
        if (C && !p.get()) {
            o.set(true);
        } else {
            release();
        }
        super.clear();
    }
}
