/*
 * When the vertical video list settles on a new fully visible row, makes it the selected row and
 * starts it. The sound layout gets the slow_rotate animation, a view-count update is sent for the
 * row's post, and preparePlayer receives the uploads base address plus the item's getPostVideo
 * value, with the row binding. A null item at that position instead stops and releases the
 * fragment's player and clears the field. The owner's selectedPosition, also used by
 * FeedPreloadScrollListener, keeps one row from being started twice.
 */
package app.home.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.databinding2.VideoDetailBindingBase;
import app.main.ApiClient;
import app.main.EmptyResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final VideoFeedFragment owner;

    public VideoScrollListener(VideoFeedFragment videoFeedFragment) {
        this.owner = videoFeedFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE, so this runs only after scrolling stops.
        if (newState == 0) {
            int position = this.owner.verticalLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (position != -1 && this.owner.selectedPosition != position) {
                // A null list entry is the only case that tears down the player.
                if (this.owner.viewModel.videoAdapter.items.get(position) != null) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.binding.getRoot().getContext(), R.anim.slow_rotate);
                    if (this.owner.binding.secondaryList.getLayoutManager() != null) {
                        View findViewByPosition = this.owner.binding.secondaryList.getLayoutManager().findViewByPosition(position);
                        if (findViewByPosition != null) {
                            this.owner.selectedPosition = position;
                            VideoDetailBindingBase videoItemBinding = DataBindingUtil.bind(findViewByPosition);
                            if (videoItemBinding != null) {
                                videoItemBinding.soundLayout.startAnimation(loadAnimation);
                                CompositeDisposable disposables = new CompositeDisposable();
                                // The view count uses the post id from the bound video on the row,
                                // not the adapter list entry read for the video address below.
                                String postId = videoItemBinding.video.getPostId();
                                disposables.add(ApiClient.createApiService().updateViewCount(postId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(EmptyResponseConsumer.INSTANCE));
                                VideoFeedFragment videoFeedFragment = this.owner;
                                StringBuilder sb = new StringBuilder();
                                sb.append("https://videos.example/uploads/");
                                sb.append(this.owner.viewModel.videoAdapter.items.get(position).getPostVideo());
                                VideoFeedFragment.preparePlayer(videoFeedFragment, sb.toString(), videoItemBinding);
                            }
                        }
                    }
                } else {
                    SimpleExoPlayer player = this.owner.player;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        this.owner.player.stop(false);
                        // After release the field is nulled, so nothing reaches the released
                        // player through owner.player.
                        this.owner.player.release();
                        this.owner.player = null;
                        // selectedPosition changes only when a player existed. With no player, the
                        // row stays unselected and is checked again on the next idle state.
                        this.owner.selectedPosition = position;
                    }
                }
            }
        }
    }
}
