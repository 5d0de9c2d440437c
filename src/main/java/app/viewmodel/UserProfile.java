package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.videos.Video;

import app.adapters.ProfileVideosAdapter;
import app.main.ApiClient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One profile grid (ProfileVideosFragment): type 0 pages the user's own videos, any other type the
 * videos the user liked. Each list keeps its own start offset; loading with more=false replaces
 * the grid, more=true appends the next page.
 */
public class UserProfile extends ViewModel {

    public int type;
    public String profileUserId = "";
    public int videosStart = 0;
    public int likedStart = 0;
    public int pageSize = 15;
    public ProfileVideosAdapter videoAdapter = new ProfileVideosAdapter();
    public MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public UserProfile() {
        videoAdapter.mProfile = this;
    }

    public void loadVideos(boolean more) {
        if (noUser()) {
            return;
        }
        disposables.add(ApiClient.createApiService()
                .getUserVideos(profileUserId, pageSize, videosStart, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> loadFinished.setValue(true))
                .subscribe((video, throwable) -> onVideosLoaded(more, video, throwable)));
    }

    public void loadLikedVideos(boolean more) {
        if (noUser()) {
            return;
        }
        disposables.add(ApiClient.createApiService()
                .getUserLikedVideos(profileUserId, pageSize, likedStart, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> loadFinished.setValue(true))
                .subscribe((video, throwable) -> onVideosLoaded(more, video, throwable)));
    }

    /** Nobody to list yet (the own profile before login): the pull spinner just stops. */
    public boolean noUser() {
        if (profileUserId == null || profileUserId.isEmpty()) {
            loadFinished.setValue(true);
            return true;
        }
        return false;
    }

    /** Pull on the grid: the next page of the user's videos. */
    public void refreshVideos() {
        loadVideos(true);
    }

    public void refreshLikedVideos() {
        loadLikedVideos(true);
    }

    public void onVideosLoaded(boolean more, Video video, Throwable throwable) {
        if (video == null || video.getData() == null) {
            return;
        }
        if (more) {
            videoAdapter.addVideos(video.getData());
        } else {
            videoAdapter.videos.clear();
            videoAdapter.videos.addAll(video.getData());
            videoAdapter.notifyDataSetChanged();
        }
        if (type == 0) {
            videosStart += video.getData().size();
        } else {
            likedStart += video.getData().size();
        }
    }

    /** The post at position was deleted on the server: it leaves the grid. */
    public void onPostDeleted(int position, RestResponse response, Throwable throwable) {
        if (response == null || !Boolean.TRUE.equals(response.getStatus())) {
            return;
        }
        videoAdapter.videos.remove(position);
        videoAdapter.notifyDataSetChanged();
        videosStart--;
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
