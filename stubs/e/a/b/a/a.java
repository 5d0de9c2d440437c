// Stand-in for an R8-merged static helper class (obfuscated name e.a.b.a.a) that gathered small
// library statics: the data-binding text adapters and CameraX main-thread helpers.
package e.a.b.a;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.concurrent.ScheduledExecutorService;

public class a {

    /** TextViewBindingAdapter.setText */
    public static void u0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** TextViewBindingAdapter.setTextWatcher */
    public static void w0(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, f.n.n.c after,
            androidx.databinding.InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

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
