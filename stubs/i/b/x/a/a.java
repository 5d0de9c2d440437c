// Stand-in for RxAndroid's AndroidSchedulers (obfuscated i.b.x.a.a): a() = mainThread().
package i.b.x.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {

    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
