/*
 * Forwards page selections in FollowerFollowingActivity to currentPage on the activity's view
 * model, so anything bound to that field follows the swipe. Scroll progress and scroll-state
 * changes are ignored.
 */
package app.profile;

import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.view.profile.FollowerFollowingActivity;

public class FollowerPageListener implements ViewPager.OnPageChangeListener {

    public final FollowerFollowingActivity activity;

    public FollowerPageListener(FollowerFollowingActivity followerActivity) {
        activity = followerActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based index of the newly selected page.
        ObservableInt observable = activity.viewModel.currentPage;
        // Sets and notifies only when the position differs, so selecting the same page again
        // does neither.
        observable.set(position);
    }
}
