// Stand-in for LikeButton's OnLikeListener (obfuscated name g.n.d_2).
package g.n;

import com.like.LikeButton;

/** Told when a LikeButton click likes or unlikes; both do nothing unless overridden. */
public interface d_2 {

    default void liked(LikeButton likeButton) {
    }

    default void unLiked(LikeButton likeButton) {
    }
}
