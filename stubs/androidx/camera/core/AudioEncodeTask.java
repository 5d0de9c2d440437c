// Stand-in for CameraX's VideoCapture audio-encode task. Runs on the audio handler: it checks back
// every 10 ms until the recording is stopped (mEndOfAudioStreamSignal), then stops the recorder and the audio
// encoder and signals the video task (mEndOfVideoStreamSignal).
package androidx.camera.core;

public final class AudioEncodeTask implements Runnable {

    static final long POLL_MS = 10;

    private final VideoCapture capture;
    private final VideoCapture.VideoSavedListenerWrapper listener;

    public AudioEncodeTask(VideoCapture capture, VideoCapture.VideoSavedListenerWrapper listener) {
        this.capture = capture;
        this.listener = listener;
    }

    @Override
    public void run() {
        capture.mIsFirstAudioSampleWrite.set(true);
        if (capture.mIsRecording && !capture.mEndOfAudioStreamSignal.get()) {
            capture.mAudioHandler.postDelayed(this, POLL_MS);
            return;
        }
        capture.mEndOfAudioStreamSignal.set(false);
        capture.mIsRecording = false;
        try {
            capture.mAudioRecorder.stop();
        } catch (IllegalStateException e) {
            listener.onError(VideoCapture.VideoCaptureError.ENCODER_ERROR, "Audio recorder stop failed!", e);
        }
        try {
            capture.mAudioEncoder.stop();
        } catch (IllegalStateException e) {
            listener.onError(VideoCapture.VideoCaptureError.ENCODER_ERROR, "Audio encoder stop failed!", e);
        }
        capture.mEndOfVideoStreamSignal.set(true);
    }
}
