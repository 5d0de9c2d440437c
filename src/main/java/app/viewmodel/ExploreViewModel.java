/*
 * Pages through explore results using pageSize and exploreOffset and shows them in a
 * SearchAdapter. loadExplore sends the request on io, and onExplore runs on the main thread to
 * either append the page or replace the list. exploreHasMore is true while a request runs and
 * false once it ends, which is also when exploreCompleted is set true.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.alvetor.wowtok.model.Explore;

import app.adapters.SearchAdapter;
import app.main.ApiClient;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ExploreViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public int pageSize;
    public MutableLiveData<Boolean> exploreCompleted;
    /**
     * Offset of the next page; it is advanced by pageSize after every non-null response, even one
     * with no items.
     */
    public int exploreOffset;
    public ObservableBoolean exploreHasMore;
    public SearchAdapter exploreList;

    public ExploreViewModel() {

        this.exploreOffset = 0;
        this.exploreCompleted = new MutableLiveData<>();
        this.exploreList = new SearchAdapter();
        this.exploreHasMore = new ObservableBoolean(true);
        this.disposables = new CompositeDisposable();
        this.pageSize = 10;
    }


    /**
     * Passes true, so the next page is appended.
     */
    public void reloadExplore() {
        loadExplore(true);
    }

    public void loadExplore(final boolean append) {
        this.disposables.add(ApiClient.createApiService().getExplore(this.pageSize, this.exploreOffset, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doOnSubscribe(disposable -> this.exploreHasMore.set(true)).doFinally(() -> {
            this.exploreCompleted.setValue(true);
            this.exploreHasMore.set(false);
        }).subscribe((explore, error) -> this.onExplore(append, explore, error)));
    }

    /**
     * append true appends each item and notifies its index; false refreshes. A null response or null
     * data leaves the list and the offset unchanged.
     */
    public void onExplore(boolean append, Explore explore, Throwable error) throws Exception {
        if (explore != null && explore.getData() != null) {
            List<Explore.Data> data = explore.getData();
            if (append) {
                for (int i = 0; i < data.size(); i++) {
                    this.exploreList.items.add(data.get(i));
                    // Appending 10 items to a list of 10 notifies indices 10 through 19.
                    this.exploreList.notifyItemInserted(this.exploreList.items.size() - 1);
                }
            } else {
                // Replace the list only when its content has changed.
                if (!new Gson().toJson(explore.getData()).equals(new Gson().toJson(this.exploreList.items))) {
                    // Reached only when the JSON of the new data differs from the JSON of the
                    // current items; equal JSON keeps the old list and skips the notify.
                    this.exploreList.items = (ArrayList<Explore.Data>) data;
                    this.exploreList.notifyDataSetChanged();
                }
            }
            // Runs in both branches, even when the refresh changed nothing.
            this.exploreOffset += this.pageSize;
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
