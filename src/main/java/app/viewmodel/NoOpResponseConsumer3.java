package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import i.b.a0.b;

/**
 * fetchDetail passes this, so its results and failures are dropped. It is stateless, and one
 * INSTANCE is shared.
 */
public final class NoOpResponseConsumer3 implements b<RestResponse, Throwable> {
    public static final NoOpResponseConsumer3 INSTANCE = new NoOpResponseConsumer3();

    private NoOpResponseConsumer3() {
    }

    @Override
    public void a(RestResponse s, Throwable throwable) {
    }
}
