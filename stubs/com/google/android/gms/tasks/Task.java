// Stand-in for Play services Task: an already finished task (a result or an exception); listeners run on the executor given
// (the main looper by default). Also answers to the obfuscated g.k.b.d.k.i_2 names.
package com.google.android.gms.tasks;

import g.k.b.d.k.d_2;
import g.k.b.d.k.i_2;
import g.k.b.d.k.k_2;

import java.util.concurrent.Executor;

public class Task<T> extends i_2<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(k_2.a, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return b(executor, listener);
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
        return getException();
    }

    @Override
    public T h() {
        return getResult();
    }
}
