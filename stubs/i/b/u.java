// Stand-in for RxJava 2's Single as the app calls it (obfuscated operators h/e/i/c/d/f on the served io.reactivex.Single):
// the result type of every ApiService call; real-named operators are inherited from the served Single.
package i.b;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public class u<T> extends Single<T> {

    private final SingleSource<T> source;

    public u(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribeOn */
    public u<T> h(Scheduler scheduler) {
        return new u<>(subscribeOn(scheduler));
    }

    /** observeOn */
    public u<T> e(Scheduler scheduler) {
        return new u<>(observeOn(scheduler));
    }

    /** unsubscribeOn */
    public u<T> i(Scheduler scheduler) {
        return new u<>(unsubscribeOn(scheduler));
    }

    /** doOnSubscribe; the consumer gets the subscription as an i.b.y.b. */
    public u<T> c(Consumer<? super i.b.y.b> onSubscribe) {
        return new u<>(doOnSubscribe(d -> onSubscribe.accept(wrap(d))));
    }

    /** doFinally */
    public u<T> d(Action onFinally) {
        return new u<>(doFinally(onFinally));
    }

    /** subscribe(BiConsumer) */
    public i.b.y.b f(BiConsumer<? super T, ? super Throwable> onCallback) {
        return wrap(subscribe(onCallback));
    }

    private static i.b.y.b wrap(Disposable d) {
        if (d instanceof i.b.y.b) {
            return (i.b.y.b) d;
        }
        return new i.b.y.b() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
