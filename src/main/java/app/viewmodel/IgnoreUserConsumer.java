package app.viewmodel;

import com.alvetor.wowtok.model.user.User;

import i.b.a0.b;

/**
 * Shared callback for requests whose User result and error need no handling.
 */
public final class IgnoreUserConsumer implements b<User, Throwable> {
    public static final IgnoreUserConsumer INSTANCE = new IgnoreUserConsumer();

    private IgnoreUserConsumer() {
    }

    // The result is deliberately ignored.
    @Override
    public final void a(final User user, final Throwable th) {
    }
}
