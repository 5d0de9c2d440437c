package app.viewmodel;

import androidx.databinding.ObservableBoolean;

/**
 * The camera screen's view model under the names its layout binding (CameraRecordBinding) reads. It
 * is the MusicPlayerViewModel CameraActivity drives: recording is the playing flag, isError the
 * errorState flag, and durationIndex, repeatMode, soundList and setDurationIndex are inherited.
 */
public class CameraRecordViewModel extends MusicPlayerViewModel {

    /**
     * Torch control as the binding calls it (p = enableTorch); it goes to the preview use case bound
     * last, and does nothing before the camera is bound.
     */
    public interface CameraControl {
        void p(boolean torch);
    }

    public ObservableBoolean recording;
    public ObservableBoolean isError;
    public ObservableBoolean flashEnabled;
    public CameraControl cameraControl;

    public CameraRecordViewModel() {
        this.recording = playing;
        this.isError = errorState;
        this.flashEnabled = new ObservableBoolean(false);
        this.cameraControl = torch -> {
            if (playerPlaceholder != null) {
                playerPlaceholder.enableTorch(torch);
            }
        };
    }
}
