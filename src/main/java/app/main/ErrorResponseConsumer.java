/*
 * Singleton BiConsumer that PollingTask and TopicsLoader pass to subscribe; it casts the response
 * and error to their types and ignores both.
 */
package app.main;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

public final class ErrorResponseConsumer implements BiConsumer {
    private ErrorResponseConsumer() {
    }

    @Override
    public final void accept(Object result, Object failure) {
        RestResponse response = (RestResponse) result;
        Throwable error = (Throwable) failure;
    }

    public static final ErrorResponseConsumer INSTANCE = new ErrorResponseConsumer();
}
