// Stand-in for RxJava 2's Schedulers (obfuscated i.b.e0.a): both field spellings hold the served io() scheduler.
package i.b.e0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {

    public static final Scheduler b_3 = Schedulers.io();
    public static final Scheduler IO = b_3;

    private a() {
    }
}
