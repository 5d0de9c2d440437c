/*
 * Pages through the videos for the sound named by keyword and shows them in a SoundVideosAdapter.
 * loadVideos cancels any pending request, then asks for pageSize items at offset. onVideos runs on
 * the main thread, appends or replaces the list, and advances offset. videoCompleted is set true
 * whenever a request ends, after success or error.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.videos.Video;

import app.adapters.SoundVideosAdapter;
import app.main.ApiClient;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class VideoListViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public ObservableBoolean errorFlag = new ObservableBoolean(false);
    public ObservableBoolean hasMore = new ObservableBoolean(true);
    public String keyword;
    public ObservableBoolean loadingFlag = new ObservableBoolean(false);
    /**
     * Offset of the next page; it is advanced by pageSize only after a non-empty page.
     */
    public int offset = 0;
    public int pageSize = 10;
    public MutableLiveData<Video.SoundData> soundData = new MutableLiveData<>();
    /** The number of the sound's videos, from a refresh. */
    public MutableLiveData<Integer> postCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> videoCompleted = new MutableLiveData<>();
    public SoundVideosAdapter videoList = new SoundVideosAdapter();
    public String userId;

    /**
     * An empty page is treated like a null one: nothing changes and offset stays put. Only a
     * refresh (append false) publishes the sound data; appended pages leave soundData as it was.
     */
    public void onVideos(boolean append, Video video, Throwable error) throws Exception {
        if (video != null && video.getData() != null && !video.getData().isEmpty()) {
            List<Video.Data> data = video.getData();
            if (append) {
                for (int i = 0; i < data.size(); i++) {
                    this.videoList.videos.add(data.get(i));
                    // Each added item is notified at its own index.
                    this.videoList.notifyItemInserted(this.videoList.videos.size() - 1);
                }
            } else {
                this.videoList.videos = (ArrayList<Video.Data>) data;
                this.videoList.notifyDataSetChanged();
                this.soundData.setValue(video.getSoundData());
                this.postCount.setValue(video.getPost_count());
            }
            // hasMore goes false after any page with data.
            this.hasMore.set(false);
            // 0 becomes 10, then 20, as pages arrive.
            this.offset += this.pageSize;
        }
    }

    /**
     * Passes true, so the next page is appended.
     */
    public void reloadVideos() {
        loadVideos(true);
    }

    public void loadVideos(final boolean append) {
        // Drop any pending request before starting a new one.
        if (!this.disposables.isDisposed()) {
            // clear disposes the pending requests but keeps the container usable for the add
            // below; once onCleared has disposed it, the check skips this step and a later add is
            // disposed at once.
            this.disposables.clear();
        }
        // keyword is passed third, after pageSize and offset.
        this.disposables.add(ApiClient.createApiService().getSoundVideos(this.pageSize, this.offset, this.keyword, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.videoCompleted.setValue(true))
                .subscribe((video, error) -> this.onVideos(append, video, error)));
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
