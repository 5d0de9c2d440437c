/*
 * Receives a RestResponse or an error and does nothing with either; the private constructor leaves
 * INSTANCE as the only object, shared by every subscriber.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

public final class FetchDetailConsumer implements BiConsumer<RestResponse, Throwable> {
    public static final FetchDetailConsumer INSTANCE = new FetchDetailConsumer();

    private FetchDetailConsumer() {
    }

    @Override
    public void accept(RestResponse s, Throwable throwable) {
    }
}
