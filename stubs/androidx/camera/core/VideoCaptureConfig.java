// Stand-in for CameraX's VideoCaptureConfig and its Builder.
package androidx.camera.core;

public final class VideoCaptureConfig extends UseCaseConfig {

    public static final String OPTION_VIDEO_FRAME_RATE = "camerax.core.videoCapture.recordingFrameRate";

    VideoCaptureConfig(MutableOptionsBundle bundle) {
        super(bundle);
    }

    /** getVideoFrameRate, 30 when not set */
    int frameRate() {
        // Unlike CameraX's getVideoFrameRate(), which throws IllegalArgumentException for an unset
        // option, this falls back to 30.
        return (Integer) get(OPTION_VIDEO_FRAME_RATE, 30);
    }

    /** VideoCaptureConfig.Builder */
    public static final class Builder {

        private final MutableOptionsBundle mMutableConfig;

        public Builder(MutableOptionsBundle config) {
            this.mMutableConfig = config;
        }

        public MutableOptionsBundle getMutableConfig() {
            return mMutableConfig;
        }

        public VideoCaptureConfig build() {
            return new VideoCaptureConfig(mMutableConfig);
        }
    }
}
