/*
 * Loads a paged video feed from the API service, puts each page into FeedAdapter, and falls back
 * to a trending list in VideoListAdapter when the following feed comes back empty. Every request
 * runs on the io scheduler and delivers its result on the Android main thread, so the adapters and
 * observable fields are only touched there. page is shared state advanced by each non-empty feed
 * response. Every subscription is kept in disposables so onCleared can cancel whatever is still
 * running.
 */
package app.viewmodel;

import android.util.Log;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.videos.Video;

import app.adapters.FeedAdapter;
import app.adapters.VideoListAdapter;
import app.main.ApiClient;

import java.util.ArrayList;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedViewModel extends ViewModel {
    public FeedAdapter videoAdapter = new FeedAdapter();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public String keyword;
    public String category;
    /**
     * Offset sent with the next feed request; it grows by pageSize after each non-empty page, so
     * 0, then 10, then 20.
     */
    public int page = 0;
    public int pageSize = 10;
    public VideoListAdapter listAdapter = new VideoListAdapter();
    public ObservableBoolean emptyState = new ObservableBoolean(false);
    public MutableLiveData<RestResponse> updateResult = new MutableLiveData<>();
    public ObservableBoolean progressVisible = new ObservableBoolean(true);
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The keyword argument is used for this request only; refresh passes the keyword field. A
     * failed call arrives as a null response and takes the same path as an empty one.
     */
    public void loadVideos(boolean first, String keyword) {

        Disposable disposable = ApiClient.createApiService()
                .getVideos(category, keyword, 10, page, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    loading.setValue(true);
                })
                .subscribe((response, throwable) -> {
                    if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                        // true appends through addVideosWithLoader, false replaces the adapter's
                        // list through setVideos.
                        if (first) {
                            videoAdapter.addVideosWithLoader(response.getData());
                        } else {
                            videoAdapter.setVideos(response.getData());
                        }

                        progressVisible.set(false);
                        emptyState.set(false);
                        page = page + pageSize;
                        Log.e("START", page + "");


                    }
                    else {
                        // Nothing in the following feed: fall back to trending videos
                        if (videoAdapter.items.isEmpty()) {
                            // Reached only when nothing has been shown yet; category must be
                            // non-null by this point or equals throws NullPointerException.
                            if (category.equals("following")) {
                                loadTrending();
                                emptyState.set(true);
                            }
                        }
                    }

                });
        disposables.add(disposable);

    }

    /**
     * Always asks for the first 50 trending items at offset 0 using the keyword field, and leaves
     * page untouched, so repeated calls fetch the same slice.
     */
    public final void loadTrending() {
        Disposable disposable = ApiClient.createApiService()
                .getVideos("trending", keyword, 50, 0, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    loading.setValue(true);
                })
                .subscribe(this::onVideosLoaded);
        disposables.add(disposable);
    }

    public void onVideosLoaded(Video response, Throwable throwable) throws Exception {
        // A null, empty or failed response leaves the current list as it was; otherwise the whole
        // list is replaced, not appended to.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            listAdapter.items = (ArrayList) response.getData();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The outcome goes to FetchDetailConsumer, so a result or failure here has no effect on this
     * view model.
     */
    public void fetchDetail(String videoId) {
        // There is no doFinally here, unlike the other requests, so loading is not set when this
        // call ends.
        Disposable disposable = ApiClient.createApiService().fetchDetail(ApiClient.accessToken, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(FetchDetailConsumer.INSTANCE);
        disposables.add(disposable);
    }

    public void postComment(String comment, String videoId) {
        Disposable disposable = ApiClient.createApiService().postComment(ApiClient.accessToken, videoId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    loading.setValue(true);
                })
                .subscribe((response, throwable) -> {
                    // updateResult changes only for a response that carries a status; a failed
                    // call sends observers nothing.
                    if (response != null && response.getStatus() != null) {
                        updateResult.setValue(response);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        // Once disposed, the composite also disposes anything added to it afterwards, so a request
        // started after this is cancelled at once.
        disposables.dispose();
    }

    public void refresh() {
        loadVideos(true, keyword);
    }
}
