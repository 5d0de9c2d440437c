// Stand-in for Play services TaskExecutors (obfuscated g.k.b.d.k.k_2): a = MAIN_THREAD, runs each task on the main looper.
package g.k.b.d.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
