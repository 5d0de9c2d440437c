package app.home.ui;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;

import java.util.List;

import app.databinding2.VideoDetailBindingBase;

/** Test plumbing for the sheets opened from the home feed: the shown page and a post's row. */
final class FeedRows {

    static VideoFeedFragment feed(MainActivity activity) {
        VideoFeedFragment[] feed = new VideoFeedFragment[1];
        TestSupport.waitFor(() -> (feed[0] = find(activity.getSupportFragmentManager().getFragments())) != null
                && feed[0].viewModel.videoAdapter.items.size() > 1);
        return feed[0];
    }

    /** Scrolls the feed to the post's row, as a swipe would, and gives the row's binding. */
    static VideoDetailBindingBase row(VideoFeedFragment feed, String postId) {
        int row = 0;
        while (feed.viewModel.videoAdapter.items.get(row) == null
                || !postId.equals(feed.viewModel.videoAdapter.items.get(row).getPostId())) {
            row++;
        }
        feed.binding.secondaryList.smoothScrollToPosition(row);
        TestSupport.settle(50);
        return DataBindingUtil.getBinding(feed.binding.secondaryList.getLayoutManager().findViewByPosition(row));
    }

    private static VideoFeedFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof VideoFeedFragment && ((VideoFeedFragment) f).isCurrentPage()) {
                return (VideoFeedFragment) f;
            }
            VideoFeedFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
