/*
 * Pages through a target's followers and following from the API service and shows both in one
 * shared FollowerAdapter. Each list keeps its own offset, advanced by pageSize after every
 * response with data. Each request turns progressVisible on at subscribe and off when it ends.
 * Subscriptions collect in disposables, which onCleared disposes.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.follower.Follower;

import app.adapters.FollowerAdapter;
import app.main.ApiClient;

import java.util.ArrayList;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowerListViewModel extends ViewModel {

    public FollowerAdapter followerAdapter = new FollowerAdapter();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public String userId;
    public ObservableBoolean progressVisible = new ObservableBoolean(true);
    public CompositeDisposable disposables = new CompositeDisposable();
    public int offset = 0;
    public int followingOffset = 0;
    public int pageSize = 15;
    /**
     * Sent as the user whose lists are fetched; set it before calling either load method.
     */
    public String targetId;

    public void loadFollowers(boolean first) {

        Disposable disposable = ApiClient.createApiService()
                .getFollowers(ApiClient.accessToken, targetId, pageSize, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressVisible.set(true))
                .doFinally(() -> {
                    loading.setValue(true);
                    progressVisible.set(false);
                })
                .subscribe((response, throwable) -> onFollowersLoaded(first, response, throwable));
        disposables.add(disposable);

    }

    public void loadFollowing(boolean first) {

        Disposable disposable = ApiClient.createApiService()
                .getFollowing(ApiClient.accessToken, targetId, pageSize, followingOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(d -> progressVisible.set(true))
                .doFinally(() -> {
                    loading.setValue(true);
                    progressVisible.set(false);
                })
                .subscribe((response, throwable) -> {
                    onFollowingLoaded(first, response, throwable);
                });
        disposables.add(disposable);

    }

    public void onFollowersLoaded(boolean first, Follower response, Throwable throwable) throws Exception {
        // Only null is rejected, so an empty page still moves offset on, for example from 15 to
        // 30; true appends through addFollowers, false replaces the items outright.
        if (response != null && response.getData() != null) {
            if (first) {
                followerAdapter.addFollowers(response.getData());
            } else {
                followerAdapter.items = (ArrayList) response.getData();
                followerAdapter.notifyDataSetChanged();
            }

            offset = offset + pageSize;

        }
    }

    /**
     * Follows the same rules as onFollowersLoaded but advances followingOffset, so the two lists
     * keep separate positions even though both write into followerAdapter.
     */
    public void onFollowingLoaded(boolean first, Follower response, Throwable throwable) throws Exception {
        if (response != null && response.getData() != null) {
            if (first) {
                followerAdapter.addFollowers(response.getData());
            } else {
                followerAdapter.items = (ArrayList) response.getData();
                followerAdapter.notifyDataSetChanged();
            }

            followingOffset = followingOffset + pageSize;

        }
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Calls with true and leaves offset as it is, so the next page is fetched and appended to what
     * is already shown.
     */
    public void refreshFollowers() {
        loadFollowers(true);
    }

    public void refreshFollowing() {
        loadFollowing(true);
    }
}
