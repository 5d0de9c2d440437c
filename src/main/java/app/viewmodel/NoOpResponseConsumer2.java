package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

/**
 * Discards both arguments. It keeps no state, which is why a single shared INSTANCE is enough for
 * all callers.
 */
public final class NoOpResponseConsumer2 implements BiConsumer<RestResponse, Throwable> {
    public static final NoOpResponseConsumer2 INSTANCE = new NoOpResponseConsumer2();

    private NoOpResponseConsumer2() {
    }

    @Override
    public void accept(RestResponse s, Throwable throwable) {
    }
}
