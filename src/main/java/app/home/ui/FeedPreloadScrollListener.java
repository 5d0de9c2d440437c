/*
 * When the horizontal feed list settles, starts playback of the first fully visible row unless
 * that row is already selected. The row view is bound to its generated binding and passed to the
 * fragment's playVideo, together with the fixed uploads base address plus the item's getPostVideo
 * value.
 */
package app.home.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.VideoUserBindingBase;

public class FeedPreloadScrollListener extends RecyclerView.OnScrollListener {
    public final VideoFeedFragment owner;

    public FeedPreloadScrollListener(VideoFeedFragment videoFeedFragment) {
        this.owner = videoFeedFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs once scrolling stops, not during the
        // scroll.
        if (newState == 0) {
            int position = this.owner.horizontalLayoutManager.findFirstCompletelyVisibleItemPosition();
            // -1 (no fully visible row) and the current selection are skipped, so settling again
            // on the same row does not restart playback.
            if (position > -1 && this.owner.selectedPosition != position && this.owner.binding.primaryList.getLayoutManager() != null) {
                View findViewByPosition = this.owner.binding.primaryList.getLayoutManager().findViewByPosition(position);
                if (findViewByPosition != null) {
                    this.owner.selectedPosition = position;
                    VideoFeedFragment videoFeed = this.owner;
                    VideoUserBindingBase rowBinding = DataBindingUtil.bind(findViewByPosition);

                    StringBuilder sb = new StringBuilder();
                    sb.append("https://videos.example/uploads/");
                    sb.append(this.owner.viewModel.listAdapter.items.get(position).getPostVideo());
                    videoFeed.playVideo(sb.toString(), rowBinding);
                }
            }
        }
    }
}
