/*
 * Shows search results for the text in the "search" extra, in a two-page ViewPager. The query is
 * stored in the view model and in its video list, and echoed into the search box. Each tab click
 * sets both the view model's searchPage and the pager's current item, so the state bound to the
 * layout and the visible page agree. Swipes are handled by SearchPageChangeListener.
 */
package com.alvetor.wowtok.view.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.adapters.SearchPagerAdapter;
import app.databinding2.SearchBindingBase;
import app.search.SearchPageChangeListener;
import app.viewmodel.SearchResultsViewModel;

public class SearchActivity extends BaseActivity {

    public SearchResultsViewModel searchViewModel;

    public SearchBindingBase searchBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        searchViewModel = new ViewModelProvider(this).get(SearchResultsViewModel.class);
        // This is null when the extra is absent, and that null then also reaches the video list
        // and the search box.
        searchViewModel.query = getIntent().getStringExtra("search");
        // The video grid hands the query to the player as its keyword.
        searchViewModel.videoList.query = searchViewModel.query;
        searchBinding.searchInput.setText(searchViewModel.query);
        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), 1);
        searchBinding.pager.setAdapter(pagerAdapter);
        searchBinding.backImage.setOnClickListener((view -> onBackPressed()));
        // secondTab maps to page 0 and firstTab to page 1. Change the index in both calls
        // together, or the bound state and the pager drift apart.
        searchBinding.secondTab.setOnClickListener(view -> {
            searchViewModel.searchPage.set(0);
            searchBinding.pager.setCurrentItem(0);
        });
        searchBinding.firstTab.setOnClickListener(view -> {
            searchViewModel.searchPage.set(1);
            searchBinding.pager.setCurrentItem(1);
        });
        searchBinding.pager.addOnPageChangeListener(new SearchPageChangeListener(this));
        // Binding the view model last means the layout first reads searchPage after the query and
        // the listeners are set.
        searchBinding.setSearchState(searchViewModel);
    }
}
