// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.PullGesture;

/**
 * Holds one content view with a spinner header above it. Pulling down while the content under the
 * finger is at its top drags the content; releasing past the header height (or autoRefresh) opens
 * the header, keeps it open and calls the listener until finishRefresh. Load-more is not offered.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {


    private final CircularProgressDrawable progress;
    private final ImageView headerView;
    private final int headerHeight;
    private final PullGesture pull;
    private OnRefreshListener listener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = Math.round(60 * density);
        progress = new CircularProgressDrawable(context);
        headerView = new ImageView(context);
        int pad = Math.round(16 * density);
        headerView.setPadding(pad, pad, pad, pad);
        headerView.setImageDrawable(progress);
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        pull = new PullGesture(this, headerView);
    }

    /** Pull-up loading is not provided by this stand-in, so it stays off either way. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** Closes the header. */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        progress.stop();
        headerView.setVisibility(GONE);
        offsetContent(0);
        return this;
    }

    /** Opens the header and calls the listener, as a finished pull would; false if already refreshing. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        offsetContent(headerHeight);
        progress.start();
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Moves the content down by the given pixels and shows the header above it. */
    private void offsetContent(float offset) {
        headerView.setVisibility(offset > 0 ? VISIBLE : GONE);
        headerView.setTranslationY(offset - headerHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                child.setTranslationY(offset);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Pull gesture

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && !refreshing && pull.intercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pull.downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull.pulling) {
                    offsetContent(Math.max(0, Math.min((ev.getY() - pull.downY) / 2f, 2f * headerHeight)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull.pulling) {
                    pull.pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - pull.downY) / 2f >= headerHeight) {
                        autoRefresh();
                    } else {
                        offsetContent(0);
                    }
                }
                return true;
        }
        return false;
    }
}
