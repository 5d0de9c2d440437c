package app.profile;

import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.view.profile.FollowerFollowingActivity;

import androidx.databinding.ObservableInt;

public class FollowerPageListener implements ViewPager.i_2 {

    public final FollowerFollowingActivity activity;

    public FollowerPageListener(FollowerFollowingActivity followerActivity) {
        activity = followerActivity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }

    @Override
    public void c(int position) {
        ObservableInt observable = activity.viewModel.currentPage;
        // Sets and notifies only when the position differs, so selecting the same page again
        // does neither.
        observable.set(position);
    }
}
