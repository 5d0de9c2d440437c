/*
 * Turns raw touches on a feed row's player view into gestures. A GestureDetector built for each
 * row sends a double tap to onDoubleTap, a long press as action 8 and a confirmed single tap as
 * action 2 to the feed listener.
 */
package app.adapters;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class FeedTouchHandler implements View.OnTouchListener {
    public final FeedAdapter.FeedViewHolder holder;
    public final int position;
    public GestureDetector detector;

    public FeedTouchHandler(FeedAdapter.FeedViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
        detector = new GestureDetector(this.holder.binding.getRoot().getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                holder.adapter.listener.onDoubleTap(holder.adapter.items.get(FeedTouchHandler.this.position), e, holder.binding);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                holder.adapter.listener.onItemAction(holder.adapter.items.get(FeedTouchHandler.this.position), FeedTouchHandler.this.position, 8, holder.binding);
                super.onLongPress(e);
            }

            // A single tap is confirmed only after the double-tap timeout passes, so the first tap
            // of a double tap never sends action 2.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                holder.adapter.listener.onItemAction(holder.adapter.items.get(FeedTouchHandler.this.position), FeedTouchHandler.this.position, 2, holder.binding);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the player view still handles its own
        // touches after the detector has seen them.
        return false;
    }

}
