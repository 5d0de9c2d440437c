// Shared by the SwipeRefreshLayout and SmartRefreshLayout stand-ins (not a library class): tells when a
// downward drag on the layout starts a pull, i.e. the content under the finger is at its top.
package androidx.swiperefreshlayout.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class PullGesture {

    private final ViewGroup layout;
    private final View header;
    private final int touchSlop;
    public float downY;
    public boolean pulling;

    /** header: the layout's own spinner view, not part of the content. */
    public PullGesture(ViewGroup layout, View header) {
        this.layout = layout;
        this.header = header;
        touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    }

    /** The layout's onInterceptTouchEvent: true once the drag is a pull. */
    public boolean intercept(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && !contentCanScrollUp(ev.getX(), downY)) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return pulling;
    }

    private boolean contentCanScrollUp(float x, float y) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child != header && canScrollUp(child, x - child.getLeft(), y - child.getTop())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view, or a shown descendant under the point (view coordinates), can scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (canScrollUp(child, x + view.getScrollX() - child.getLeft(), y + view.getScrollY() - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }
}
