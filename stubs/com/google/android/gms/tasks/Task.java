// Stand-in for Play services Task: an already finished task (a result or an exception); listeners run on the executor given
// to b(). Also answers to the obfuscated g.k.b.d.k.i_2 names.
package com.google.android.gms.tasks;

import g.k.b.d.k.d_2;
import g.k.b.d.k.i_2;

import java.util.concurrent.Executor;

public class Task<T> extends i_2<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public Task<T> b(Executor executor, d_2<T> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }

    @Override
    public boolean k() {
        return isSuccessful();
    }

    @Override
    public Exception g() {
        return exception;
    }

    @Override
    public T h() {
        return getResult();
    }
}
