package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import i.b.a0.b;

/**
 * Discards both arguments. It keeps no state, which is why a single shared INSTANCE is enough for
 * all callers.
 */
public final class NoOpResponseConsumer2 implements b<RestResponse, Throwable> {
    public static final NoOpResponseConsumer2 INSTANCE = new NoOpResponseConsumer2();

    private NoOpResponseConsumer2() {
    }

    @Override
    public void a(RestResponse s, Throwable throwable) {
    }
}
