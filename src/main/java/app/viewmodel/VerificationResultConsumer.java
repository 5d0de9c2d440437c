/*
 * Takes a RestResponse and a Throwable and ignores both, so any stream subscribed with INSTANCE
 * ends with no visible effect.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import io.reactivex.functions.BiConsumer;

public final class VerificationResultConsumer implements BiConsumer<RestResponse, Throwable> {
    public static final VerificationResultConsumer INSTANCE = new VerificationResultConsumer();

    private VerificationResultConsumer() {
    }

    @Override
    public void accept(RestResponse s, Throwable throwable) {
    }
}
