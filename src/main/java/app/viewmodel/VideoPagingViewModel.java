/*
 * Runs a paged video search for query and feeds the results into SearchVideosAdapter, advancing
 * page by pageSize after each non-empty response. Each new search cancels the one before it, so
 * only the latest request can update the adapter, selectedVideo or emptyState.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.videos.Video;

import app.adapters.SearchVideosAdapter;
import app.main.ApiClient;

import java.util.ArrayList;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoPagingViewModel extends ViewModel {
    public SearchVideosAdapter videoAdapter = new SearchVideosAdapter();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public String query;
    public int page = 0;
    public MutableLiveData<Video> selectedVideo = new MutableLiveData<>();
    public ObservableBoolean emptyState = new ObservableBoolean(true);
    public CompositeDisposable disposables = new CompositeDisposable();
    public int pageSize = 10;

    public void loadVideos(boolean first) {
        // Clearing cancels any search still in flight. After onCleared the composite is disposed,
        // so clear is skipped and the add below disposes the new request at once.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        Disposable disposable = ApiClient.createApiService()
                .searchVideos(query, pageSize, page, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    loading.setValue(true);
                })
                .subscribe((response, throwable) -> onVideosLoaded(first, response, throwable));
        disposables.add(disposable);

    }


    /**
     * Results are applied only for a non-empty response; with pageSize 10, page goes 0, 10, 20,
     * and emptyState stays true until the first hit.
     */
    public void onVideosLoaded(boolean first, Video response, Throwable throwable) throws Exception {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            // Receives the whole response wrapper, not a single item from its data.
            selectedVideo.setValue(response);
            if (first) {
                videoAdapter.addVideos(response.getData());
            } else {
                videoAdapter.videos = (ArrayList) response.getData();
                videoAdapter.notifyDataSetChanged();
            }
            emptyState.set(false);
            page = page + pageSize;

        }
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public void refresh() {
        loadVideos(true);
    }
}
