package app.search;

import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.view.search.SearchActivity;

public class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SearchActivity activity;

    public SearchPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ObservableInt searchPage = activity.searchViewModel.searchPage;
        // Only a real page change updates searchPage and notifies, so selecting the current page
        // again does nothing.
        searchPage.set(position);
    }
}
