/*
 * Relays the like button of one feed row to the feed listener through the holder's adapter
 * reference, using the row position fixed when this listener was built.
 */
package app.adapters;

import com.like.LikeButton;
import com.like.OnLikeListener;

public class FeedLikeListener implements OnLikeListener {

    public final int position;
    public final FeedAdapter.FeedViewHolder holder;

    public FeedLikeListener(FeedAdapter.FeedViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    /** A like or an unlike is feed action 4 (the server toggles the like). */
    @Override
    public void liked(LikeButton likeButton) {
        holder.adapter.listener.onItemAction(holder.adapter.items.get(position), position, 4, holder.binding);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Sends the same code as liked, so the listener cannot tell the two calls apart by code
        // alone.
        holder.adapter.listener.onItemAction(holder.adapter.items.get(position), position, 4, holder.binding);
    }

}
