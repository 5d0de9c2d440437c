// Stand-in for CameraX's PreviewConfig and its Builder.
package androidx.camera.core;

public final class PreviewConfig extends UseCaseConfig {

    PreviewConfig(MutableOptionsBundle bundle) {
        super(bundle);
    }

    /** PreviewConfig.Builder */
    public static final class Builder {

        private final MutableOptionsBundle mMutableConfig;

        public Builder(MutableOptionsBundle config) {
            this.mMutableConfig = config;
        }

        public MutableOptionsBundle getMutableConfig() {
            return mMutableConfig;
        }

        /**
         * This stub's builder sets only lens facing; CameraX's builder also sets target rotation
         * and aspect ratio.
         */
        public PreviewConfig.Builder setLensFacing(CameraX.LensFacing lensFacing) {
            mMutableConfig.insertOption(CameraDeviceConfig.OPTION_LENS_FACING, lensFacing);
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(mMutableConfig);
        }
    }
}
