/*
 * When the feed list stops scrolling, this finds the first fully visible item and moves playback
 * to it if it differs from the activity's selectedIndex. A null entry in the repository's items at
 * that position releases the player instead. Otherwise the item's view is bound, its sound icon
 * starts rotating, a view is recorded for the post, and the player is rebuilt for that item's
 * video. selectedIndex, shared with the activity, keeps repeated idle events on the same item from
 * restarting the player.
 */
package app.player.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.video.PlayerActivity;

import app.databinding2.VideoDetailBindingBase;
import app.main.ApiClient;
import app.main.EmptyResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlayerScrollListener extends RecyclerView.OnScrollListener {
    public final PlayerActivity activity;

    public PlayerScrollListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state, so this work runs once a scroll settles and not on
        // every scroll frame.
        if (newState == 0
                && activity.playerBinding.mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int newPosition = ((LinearLayoutManager) activity.playerBinding.mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

            // -1 means no item is fully visible, and an index equal to selectedIndex means the
            // scroll ended on the item already playing; both cases leave playback as it is.
            if (newPosition != -1
                    && activity.selectedIndex != newPosition) {
                // For a null item the player is stopped, released and set to null. selectedIndex
                // changes only when a player existed, so with no player a later idle event at this
                // position enters this branch again.
                if (activity.playerViewModel.repository.items.get(newPosition) == null) {
                    if (activity.exoPlayer != null) {
                        activity.exoPlayer.setPlayWhenReady(false);
                        activity.exoPlayer.stop(false);
                        activity.exoPlayer.release();
                        activity.exoPlayer = null;
                        activity.selectedIndex = newPosition;
                    }
                    return;
                }

                Animation rotateAnimation = AnimationUtils.loadAnimation(activity.playerBinding.getRoot().getContext(), R.anim.slow_rotate);
                if (activity.playerBinding.mRecyclerView.getLayoutManager() != null) {
                    View thumbView = activity.playerBinding.mRecyclerView.getLayoutManager().findViewByPosition(newPosition);

                    // selectedIndex is set only once a view exists for the position, so a position
                    // whose view is not laid out yet is tried again on the next idle event.
                    if (thumbView != null) {
                        activity.selectedIndex = newPosition;

                        VideoDetailBindingBase itemBinding = DataBindingUtil.bind(thumbView);
                        if (itemBinding != null) {
                            itemBinding.soundLayout.startAnimation(rotateAnimation);
                            // The response to the view-count request is dropped. Adding the
                            // disposable to the view model's disposables lets it be cleared with
                            // the others.
                            Disposable liveCommentDisposable = ApiClient.createApiService().addPostView(itemBinding.video.getPostId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(EmptyResponseConsumer.INSTANCE);
                            activity.playerViewModel.disposables.add(liveCommentDisposable);
                            // The video URL comes from the repository item at newPosition, while
                            // the view-count request above reads the post id from the bound view's
                            // video.
                            PlayerActivity.initializePlayer(activity, "https://videos.example/uploads/" + activity.playerViewModel.repository.items.get(newPosition).getPostVideo(), itemBinding);
                        }
                    }
                }
            }
        }
    }
}
