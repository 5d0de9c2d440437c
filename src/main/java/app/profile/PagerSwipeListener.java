/*
 * Turns ViewPager page selection in UserVideosFragment into a boolean on that fragment's view
 * model.
 */
package app.profile;

import androidx.viewpager.widget.ViewPager;

public class PagerSwipeListener implements ViewPager.OnPageChangeListener {

    public final UserVideosFragment parent;

    public PagerSwipeListener(UserVideosFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Indexes start at 0, so page 0 gives false, page 1 gives true, and any later page gives
        // false.
        parent.viewModel.secondTabSelected.set(position == 1);
    }
}
