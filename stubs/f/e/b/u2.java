// Stand-in for CameraX's VideoCaptureConfig (obfuscated name f.e.b.u2) and its Builder (u2.a).
package f.e.b;

public final class u2 extends UseCaseConfig {

    /** OPTION_VIDEO_FRAME_RATE */
    public static final String t = "camerax.core.videoCapture.recordingFrameRate";

    u2(q1 bundle) {
        super(bundle);
    }

    /** getVideoFrameRate, 30 when not set */
    int frameRate() {
        return (Integer) get(t, 30);
    }

    /** VideoCaptureConfig.Builder */
    public static final class a {

        /** mMutableConfig */
        public final q1 a;

        public a(q1 config) {
            this.a = config;
        }

        /** build() */
        public u2 a() {
            return new u2(a);
        }
    }
}
