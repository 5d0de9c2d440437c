package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

/**
 * fetchDetail passes this, so its results and failures are dropped. It is stateless, and one
 * INSTANCE is shared.
 */
public final class NoOpResponseConsumer3 implements BiConsumer<RestResponse, Throwable> {
    public static final NoOpResponseConsumer3 INSTANCE = new NoOpResponseConsumer3();

    private NoOpResponseConsumer3() {
    }

    @Override
    public void accept(RestResponse s, Throwable throwable) {
    }
}
