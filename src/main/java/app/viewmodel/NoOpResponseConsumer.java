/*
 * Discards whatever response or error it is handed; one shared instance is exposed as INSTANCE,
 * and the private constructor stops any other being made.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

public final class NoOpResponseConsumer implements BiConsumer<RestResponse, Throwable> {
    public static final NoOpResponseConsumer INSTANCE = new NoOpResponseConsumer();

    private NoOpResponseConsumer() {
    }

    @Override
    public void accept(RestResponse s, Throwable throwable) {
    }
}
