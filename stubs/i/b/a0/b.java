// Stand-in for RxJava 2's BiConsumer (obfuscated i.b.a0.b): a = accept; usable wherever the served BiConsumer is.
package i.b.a0;

import io.reactivex.functions.BiConsumer;

public interface b<T1, T2> extends BiConsumer<T1, T2> {

    void a(T1 t1, T2 t2) throws Exception;

    @Override
    default void accept(T1 t1, T2 t2) throws Exception {
        a(t1, t2);
    }
}
