// Stand-in for CameraX's CameraXExecutors: an executor for the main looper.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CameraXExecutors {

    private static ScheduledExecutorService mainThreadExecutor;

    private CameraXExecutors() {
    }

    /** Runs its tasks on the main looper. */
    public static synchronized ScheduledExecutorService mainThreadExecutor() {
        if (mainThreadExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Only execute() posts to the main looper in this stub; schedule() and submit() run on
            // a pool thread, unlike CameraX, where every task runs on the main thread.
            mainThreadExecutor = new ScheduledThreadPoolExecutor(1) {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
        }
        return mainThreadExecutor;
    }
}
