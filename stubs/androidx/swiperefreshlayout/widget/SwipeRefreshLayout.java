// Stand-in for AndroidX SwipeRefreshLayout (androidx.swiperefreshlayout.widget.SwipeRefreshLayout), with the
// obfuscated fields v = mScale, C = mOriginalOffsetTop, D = mSpinnerOffsetEnd, N = mUsingCustomStart,
// c = mRefreshing and k() = reset().
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import f.y.a.PullGesture;
import f.y.a.d_2;

/**
 * Holds one content view. Pulling down while the content under the finger is at its top shows a
 * spinner; releasing it past the rest offset starts refreshing and calls the listener.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** mScale */
    public boolean v;
    /** mOriginalOffsetTop: where the spinner sits when hidden. */
    public int C;
    /** mSpinnerOffsetEnd: where the spinner rests while refreshing. */
    public int D;
    /** mUsingCustomStart */
    public boolean N;
    /** mRefreshing */
    public boolean c;

    private final d_2 progress;
    private final ImageView spinnerView;
    private final PullGesture pull;
    private OnRefreshListener listener;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int spinnerSize = Math.round(40 * density);
        D = Math.round(64 * density);
        C = -spinnerSize;
        progress = new d_2(context);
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
        progress.a_4.i = colors;
        progress.a_4.a(0);
        progress.invalidateSelf();
    }

    /** Shows or hides the resting spinner; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        c = refreshing;
        if (refreshing) {
            showSpinnerAt(D);
            progress.start();
        } else {
            k();
        }
    }

    public boolean isRefreshing() {
        return c;
    }

    /** Obfuscated reset(): hides the spinner at its original offset. */
    public void k() {
        progress.stop();
        spinnerView.setTranslationY(C);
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
        return isEnabled() && !c && pull.intercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || c) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pull.downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull.pulling) {
                    float pulled = (ev.getY() - pull.downY) / 2f;
                    showSpinnerAt(Math.min(C + pulled, D));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull.pulling) {
                    pull.pulling = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && C + (ev.getY() - pull.downY) / 2f >= D;
                    if (release) {
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        k();
                    }
                }
                return true;
        }
        return false;
    }
}
