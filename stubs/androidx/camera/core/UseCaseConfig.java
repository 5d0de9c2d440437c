// Stand-in for CameraX's UseCaseConfig (the type of UseCase.mUseCaseConfig): the options of one use case,
// taken from the MutableOptionsBundle its builder filled. PreviewConfig and VideoCaptureConfig are its two kinds.
package androidx.camera.core;

import java.util.HashMap;
import java.util.Map;

public abstract class UseCaseConfig implements ImageOutputConfig, CameraDeviceConfig {

    /** OPTION_USE_CASE_EVENT_LISTENER */
    static final String EVENT_LISTENER = "camerax.core.useCase.eventListener";

    private final Map<Object, Object> options;

    UseCaseConfig(MutableOptionsBundle bundle) {
        this.options = new HashMap<>(bundle.mOptions);
    }

    /** retrieveOption(option, valueIfMissing) */
    public Object get(Object option, Object valueIfMissing) {
        Object value = options.get(option);
        return value != null ? value : valueIfMissing;
    }

    /** getUseCaseEventListener(valueIfMissing) */
    public UseCase.EventListener getUseCaseEventListener(UseCase.EventListener valueIfMissing) {
        return (UseCase.EventListener) get(EVENT_LISTENER, valueIfMissing);
    }

    @Override
    public int getTargetRotation(int valueIfMissing) {
        return (Integer) get(OPTION_TARGET_ROTATION, valueIfMissing);
    }

    @Override
    public CameraX.LensFacing lensFacing() {
        return (CameraX.LensFacing) get(OPTION_LENS_FACING, CameraX.LensFacing.BACK);
    }
}
