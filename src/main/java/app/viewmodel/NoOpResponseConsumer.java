package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import i.b.a0.b;

/**
 * Ignores both the response and any error. It holds no state, so the one shared INSTANCE serves
 * every caller.
 */
public final class NoOpResponseConsumer implements b<RestResponse, Throwable> {
    public static final NoOpResponseConsumer INSTANCE = new NoOpResponseConsumer();

    private NoOpResponseConsumer() {
    }

    @Override
    public void a(RestResponse s, Throwable throwable) {
    }
}
