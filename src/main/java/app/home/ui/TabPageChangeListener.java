package app.home.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps feedViewModel.count in step with the feed pager's page (the tab texts are recoloured by
 * their click listeners, the only way the page changes).
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainFeedFragment fragment;

    public TabPageChangeListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.feedViewModel.count.setValue(position);
    }
}
