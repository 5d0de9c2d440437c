package app.profile;

import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.view.profile.FollowerFollowingActivity;

import f.n.k_2;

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
        k_2 observable = activity.viewModel.currentPage;
        int pos = observable.b;
        // Writes b and calls e() only when the position differs, so selecting the same page again
        // does neither.
        if (position != pos) {
            observable.b = position;
            observable.e();
        }
    }
}
