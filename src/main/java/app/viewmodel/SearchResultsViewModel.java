package app.viewmodel;

import com.alvetor.wowtok.model.user.SearchUser;
import com.alvetor.wowtok.model.videos.Video;

import app.adapters.SearchUsersAdapter;
import app.adapters.SearchVideosAdapter;
import app.main.ApiClient;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds user and video search results for one query; each list pages separately with its own
 * offset and shares one pageSize of 10.
 */
public class SearchResultsViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public String query;
    public SearchUsersAdapter userList;
    public SearchVideosAdapter videoList;
    public ObservableBoolean searchEmpty;
    public ObservableBoolean videoEmpty;
    public MutableLiveData<Boolean> searchCompleted;
    public int searchOffset;
    public int videoOffset;
    public ObservableInt searchPage;
    public ObservableBoolean videoLoading;
    public int pageSize;

    public SearchResultsViewModel() {

        this.searchPage = new ObservableInt(0);
        this.searchCompleted = new MutableLiveData<>();
        this.searchOffset = 0;
        this.videoOffset = 0;
        this.searchEmpty = new ObservableBoolean(false);
        this.videoEmpty = new ObservableBoolean(false);
        this.userList = new SearchUsersAdapter();
        this.videoList = new SearchVideosAdapter();
        this.videoLoading = new ObservableBoolean(true);
        this.pageSize = 10;
        this.disposables = new CompositeDisposable();
    }

    /**
     * append true appends the page and notifies each new index, false replaces the list. A null
     * response or null data leaves the list and offset as they were, but searchEmpty is still
     * recomputed from the current list.
     */
    public void onSearchUsers(boolean append, SearchUser searchUser, Throwable error) throws Exception {
        if (searchUser != null && searchUser.getData() != null) {
            List<SearchUser.User> data = searchUser.getData();
            // Append the page when paging, otherwise replace the whole list.
            if (append) {
                for (int i = 0; i < data.size(); i++) {
                    this.userList.items.add(data.get(i));
                    this.userList.notifyItemInserted(this.userList.items.size() - 1);
                }
            } else {
                this.userList.items = (ArrayList<SearchUser.User>) data;
                this.userList.notifyDataSetChanged();
            }
            // The offset grows by pageSize, not by the rows received: a page of 4 still moves
            // searchOffset from 0 to 10.
            this.searchOffset += this.pageSize;
        }
        this.searchEmpty.set(this.userList.items.isEmpty());
    }

    /**
     * Same rules as onSearchUsers, for videos; videoLoading is set false only when data arrived.
     */
    public void onVideos(boolean append, Video video, Throwable error) throws Exception {
        if (video != null && video.getData() != null) {
            if (append) {
                this.videoList.addVideos(video.getData());
            } else {
                List<Video.Data> data = video.getData();
                this.videoList.videos = (ArrayList<Video.Data>) data;
                this.videoList.notifyDataSetChanged();
            }
            this.videoLoading.set(false);
            this.videoOffset += this.pageSize;
        }
        this.videoEmpty.set(this.videoList.videos.isEmpty());
    }


    /**
     * query and searchOffset are read when the request is built, so set query and reset the offset
     * before a new search; append is passed through to onSearchUsers.
     */
    public void searchUsers(final boolean append) {
        this.disposables.add(ApiClient.createApiService().searchUsers(this.query, this.pageSize, this.searchOffset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doOnSubscribe(disposable -> this.videoLoading.set(true)).doFinally(() -> {
            this.searchCompleted.setValue(true);
            this.videoLoading.set(false);
        }).subscribe((searchUser, error) -> this.onSearchUsers(append, searchUser, error)));
    }

    public void reloadUsers() {
        searchUsers(true);
    }

    /**
     * Reads query and videoOffset when called and sends ApiClient.deviceId; append is passed through to
     * onVideos.
     */
    public void loadVideos(final boolean append) {
        this.disposables.add(ApiClient.createApiService().searchVideos(this.query, this.pageSize, this.videoOffset, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.searchCompleted.setValue(true))
                .subscribe((video, error) -> this.onVideos(append, video, error)));
    }

    public void reloadVideos() {
        loadVideos(true);
    }


    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
