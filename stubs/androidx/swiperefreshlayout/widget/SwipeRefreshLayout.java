// Stand-in for AndroidX SwipeRefreshLayout (androidx.swiperefreshlayout.widget.SwipeRefreshLayout).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds one content view. Pulling down while the content under the finger is at its top shows a
 * spinner; releasing it past the rest offset starts refreshing and calls the listener.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Where the spinner sits when hidden. */
    private int mOriginalOffsetTop;
    /** Where the spinner rests while refreshing. */
    private int mSpinnerOffsetEnd;
    private boolean mRefreshing;

    private final CircularProgressDrawable progress;
    private final ImageView spinnerView;
    private final PullGesture pull;
    private OnRefreshListener listener;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int spinnerSize = Math.round(40 * density);
        mSpinnerOffsetEnd = Math.round(64 * density);
        mOriginalOffsetTop = -spinnerSize;
        progress = new CircularProgressDrawable(context);
        spinnerView = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFAFAFA);
        spinnerView.setBackground(circle);
        int pad = Math.round(8 * density);
        spinnerView.setPadding(pad, pad, pad, pad);
        spinnerView.setImageDrawable(progress);
        spinnerView.setElevation(4 * density);
        spinnerView.setVisibility(GONE);
        addView(spinnerView, new LayoutParams(spinnerSize, spinnerSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pull = new PullGesture(this, spinnerView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeColors(int... colors) {
        if (colors.length == 0) {
            return;
        }
        progress.setColorSchemeColors(colors);
    }

    /** Shows or hides the resting spinner; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            showSpinnerAt(mSpinnerOffsetEnd);
            progress.start();
        } else {
            reset();
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * The spinner's offsets: hidden at start, resting while refreshing at end; it stops refreshing. The
     * stand-in's spinner does not scale.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        mOriginalOffsetTop = start;
        mSpinnerOffsetEnd = end;
        reset();
        mRefreshing = false;
    }

    /** Hides the spinner at its original offset. */
    private void reset() {
        progress.stop();
        spinnerView.setTranslationY(mOriginalOffsetTop);
        spinnerView.setVisibility(GONE);
    }

    private void showSpinnerAt(float top) {
        spinnerView.setVisibility(VISIBLE);
        spinnerView.setTranslationY(top);
    }

    // ---------------------------------------------------------------------------------------------
    // Pull gesture

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && !mRefreshing && pull.intercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pull.downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull.pulling) {
                    float pulled = (ev.getY() - pull.downY) / 2f;
                    // The spinner follows the half-drag linearly and stops at the rest offset,
                    // whereas AndroidX eases it with drag tension.
                    showSpinnerAt(Math.min(mOriginalOffsetTop + pulled, mSpinnerOffsetEnd));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull.pulling) {
                    pull.pulling = false;
                    // A release here needs the spinner's top to reach the rest offset, a half-drag
                    // of mSpinnerOffsetEnd minus mOriginalOffsetTop (104dp with the defaults),
                    // unlike AndroidX, which refreshes once the half-drag passes its total drag
                    // distance (64dp by default).
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && mOriginalOffsetTop + (ev.getY() - pull.downY) / 2f >= mSpinnerOffsetEnd;
                    if (release) {
                        setRefreshing(true);
                        if (listener != null) {
                            // The listener runs at once here, while AndroidX calls it only after
                            // the spinner's move to its rest offset finishes.
                            listener.onRefresh();
                        }
                    } else {
                        reset();
                    }
                }
                return true;
        }
        return false;
    }
}
