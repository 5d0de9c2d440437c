// Stand-in for CameraX's UseCaseConfig (its name is not written by the app; it is the type of i2.f_4): the
// options of one use case, taken from the q1 bundle its builder filled. u1 and u2 are its two kinds.
package f.e.b;

import java.util.HashMap;
import java.util.Map;

public abstract class UseCaseConfig implements c1, v {

    /** OPTION_USE_CASE_EVENT_LISTENER */
    static final String EVENT_LISTENER = "camerax.core.useCase.eventListener";

    private final Map<Object, Object> options;

    UseCaseConfig(q1 bundle) {
        this.options = new HashMap<>(bundle.s);
    }

    /** retrieveOption(option, valueIfMissing) */
    public Object get(Object option, Object valueIfMissing) {
        Object value = options.get(option);
        return value != null ? value : valueIfMissing;
    }

    /** getUseCaseEventListener(valueIfMissing) */
    public i2.a o(i2.a valueIfMissing) {
        return (i2.a) get(EVENT_LISTENER, valueIfMissing);
    }

    @Override
    public int s(int valueIfMissing) {
        return (Integer) get(e, valueIfMissing);
    }

    @Override
    public e0.c lensFacing() {
        return (e0.c) get(a, e0.c.BACK);
    }
}
