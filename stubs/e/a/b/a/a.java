// Stand-in for an R8-merged static helper class (obfuscated name e.a.b.a.a) that gathered small
// library statics: CameraX main-thread helpers.
package e.a.b.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public class a {

    /** Threads.checkMainThread */
    public static void j() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    private static ScheduledExecutorService mainThreadExecutor;

    /** CameraXExecutors.mainThreadExecutor: runs its tasks on the main looper. */
    public static synchronized ScheduledExecutorService W() {
        if (mainThreadExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThreadExecutor = new java.util.concurrent.ScheduledThreadPoolExecutor(1) {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
        }
        return mainThreadExecutor;
    }

    /** Preconditions.checkState */
    public static void n(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
