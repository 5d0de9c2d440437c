// Stand-in for LikeButton's OnLikeListener.
package com.like;

/** Told when a LikeButton click likes or unlikes; both do nothing unless overridden. */
public interface OnLikeListener {

    default void liked(LikeButton likeButton) {
    }

    default void unLiked(LikeButton likeButton) {
    }
}
