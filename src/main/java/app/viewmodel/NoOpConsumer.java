package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

/**
 * Ignores the response and any error of the player's download count (registerDownload). Stateless,
 * so one shared INSTANCE serves every caller.
 */
public final class NoOpConsumer implements BiConsumer<RestResponse, Throwable> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public void accept(RestResponse restResponse, Throwable throwable) {
    }
}
