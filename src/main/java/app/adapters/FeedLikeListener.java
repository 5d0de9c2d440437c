package app.adapters;

import g.n.d_2;

/**
 * Keeps the view holder and the position captured when the row was bound.
 */
public class FeedLikeListener implements d_2 {

    public final int position;
    public final FeedAdapter.FeedViewHolder holder;

    public FeedLikeListener(FeedAdapter.FeedViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

}
