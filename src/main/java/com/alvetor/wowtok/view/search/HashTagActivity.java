/*
 * Lists the videos for one hashtag, taken from the "hashtag" extra. The view model holds the query
 * and a video adapter. The query is copied into the adapter, the adapter is flagged as a hashtag
 * search, and only then does the first load start. Loading changes end the pull-to-refresh
 * animation, and the selected video's post count fills the header text.
 */
package com.alvetor.wowtok.view.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.HashtagListBindingBase;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.ApiClient;
import app.viewmodel.VideoPagingViewModel;

public class HashTagActivity extends BaseActivity {

    public VideoPagingViewModel hashTagViewModel;

    public HashtagListBindingBase hashTagBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashTagBinding = DataBindingUtil.setContentView(this, R.layout.activity_hashtag);
        hashTagViewModel = new ViewModelProvider(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new VideoPagingViewModel()))).get(VideoPagingViewModel.class);
        // Without the extra, query keeps the value the view model starts with.
        if(getIntent().getStringExtra("hashtag")!=null){
            hashTagViewModel.query = getIntent().getStringExtra("hashtag");
        }
        // Only pull-to-refresh stays on; load-more paging is switched off for this list.
        hashTagBinding.refreshLayout.setEnableLoadMore(false);
        hashTagViewModel.videoAdapter.isHashtagSearch = true;
        // Must come after the query is set. Only the reference is copied, so a later reassignment
        // of query does not reach videoAdapter.query.
        hashTagViewModel.videoAdapter.query = hashTagViewModel.query;
        // This starts the first load only after the query and the adapter flags are in place.
        hashTagViewModel.loadVideos(false);
        hashTagViewModel.loading.observe(this, value ->
                hashTagBinding.refreshLayout.finishRefresh());
        // The header takes the count from whichever video selectedVideo emits, formats it with
        // ApiClient.formatCount and appends " Videos".
        hashTagViewModel.selectedVideo.observe(this, video ->
                hashTagBinding.emptyText.setText(ApiClient.formatCount(video.getPost_count()).concat(" Videos")));
        // A pull reloads through refresh(), and the loading observer above stops the spinner.
        hashTagBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            hashTagViewModel.refresh();
        });
        hashTagBinding.leftImage.setOnClickListener((view -> onBackPressed()));
        hashTagBinding.setViewModel(hashTagViewModel);
    }
}
