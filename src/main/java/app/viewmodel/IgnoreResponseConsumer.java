package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import i.b.a0.b;

/**
 * Shared callback for requests whose RestResponse and error need no handling.
 */
public final class IgnoreResponseConsumer implements b<RestResponse, Throwable> {
    public static final IgnoreResponseConsumer INSTANCE = new IgnoreResponseConsumer();

    private IgnoreResponseConsumer() {
    }

    // The result is deliberately ignored.
    @Override
    public final void a(final RestResponse restResponse, final Throwable th) {
    }
}
