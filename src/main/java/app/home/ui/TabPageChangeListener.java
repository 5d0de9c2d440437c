package app.home.ui;

import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.R;

/**
 * Keeps the two home tab texts (selected white, other grey) and feedViewModel.count in step with
 * the feed pager's page.
 */
public class TabPageChangeListener implements ViewPager.i_2 {
    public final MainFeedFragment fragment;

    public TabPageChangeListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }

    @Override
    public void c(int position) {
        fragment.binding.tabFollowing.setTextColor(fragment.G().getColor(position == 0 ? R.color.white : R.color.grey));
        fragment.binding.tabForYou.setTextColor(fragment.G().getColor(position == 1 ? R.color.white : R.color.grey));
        Integer count = fragment.feedViewModel.count.getValue();
        if (count == null || count != position) {
            fragment.feedViewModel.count.i(position);
        }
    }
}
