/*
 * Singleton RxJava BiConsumer that drops both the User and the error, for requests whose result is
 * not used.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.User;

import io.reactivex.functions.BiConsumer;

public final class IgnoreUserConsumer implements BiConsumer<User, Throwable> {
    public static final IgnoreUserConsumer INSTANCE = new IgnoreUserConsumer();

    private IgnoreUserConsumer() {
    }

    // The result is deliberately ignored.
    @Override
    public final void accept(final User user, final Throwable error) {
    }
}
