/*
 * Singleton RxJava BiConsumer that drops both the RestResponse and the error, for requests whose
 * result needs no handling.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

public final class IgnoreResponseConsumer implements BiConsumer<RestResponse, Throwable> {
    public static final IgnoreResponseConsumer INSTANCE = new IgnoreResponseConsumer();

    private IgnoreResponseConsumer() {
    }

    // The result is deliberately ignored.
    @Override
    public final void accept(final RestResponse restResponse, final Throwable error) {
    }
}
