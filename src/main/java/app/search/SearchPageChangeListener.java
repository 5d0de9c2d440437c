package app.search;

import androidx.viewpager.widget.ViewPager;

import com.alvetor.wowtok.view.search.SearchActivity;

import f.n.k_2;

public class SearchPageChangeListener implements ViewPager.i_2 {
    public final SearchActivity activity;

    public SearchPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int i) {

    }

    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void c(int i) {
        k_2 searchPage = activity.searchViewModel.searchPage;
        // Only a real page change updates searchPage and calls e(), so selecting the current page
        // again does nothing.
        if (i != searchPage.b) {
            searchPage.b = i;
            searchPage.e();
        }
    }
}
