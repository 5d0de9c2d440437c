package app.wowtok.core.widget.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar;

/**
 * Advances a SegmentedProgressBar with the time that passes while it runs. Each step is message 1 on the
 * main looper, so removing that message pauses it; the time run so far is kept in pausedElapsed.
 */
public class AutoProgress {
    private static final int STEP = 1;
    private static final long STEP_MS = 50;

    public final Handler handler;
    public long pausedElapsed;
    private long resumedAt;
    private final SegmentedProgressBar bar;

    public AutoProgress(SegmentedProgressBar bar) {
        this.bar = bar;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what != STEP) {
                return false;
            }
            step();
            return true;
        });
    }

    /** Paused whenever no step is pending: before the first resume, after a pause and once the bar is full. */
    public boolean isPaused() {
        return !handler.hasMessages(STEP);
    }

    public void resume() {
        if (!isPaused()) {
            return;
        }
        resumedAt = SystemClock.uptimeMillis();
        handler.sendEmptyMessage(STEP);
    }

    /** Milliseconds run in total, at most the bar's duration. */
    public long getElapsed() {
        if (isPaused()) {
            return pausedElapsed;
        }
        return Math.min(bar.getDuration(), pausedElapsed + SystemClock.uptimeMillis() - resumedAt);
    }

    private void step() {
        long duration = bar.getDuration();
        long elapsed = Math.min(duration, pausedElapsed + SystemClock.uptimeMillis() - resumedAt);
        // The next step is queued before the bar's listener runs, so the listener sees the bar running; the
        // last step lands exactly on the duration and stops.
        if (elapsed < duration) {
            handler.sendEmptyMessageDelayed(STEP, STEP_MS);
        } else {
            pausedElapsed = elapsed;
        }
        bar.setCurrentProgress(elapsed);
    }
}
