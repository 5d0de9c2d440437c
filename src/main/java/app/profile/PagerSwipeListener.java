package app.profile;

import androidx.viewpager.widget.ViewPager;

public class PagerSwipeListener implements ViewPager.i_2 {

    public final UserVideosFragment parent;

    public PagerSwipeListener(UserVideosFragment fragment) {
        parent = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }

    @Override
    public void c(int position) {
        // Sets secondTabSelected true only for page index 1, and false for every other page.
        parent.viewModel.secondTabSelected.set(position == 1);
    }
}
