/*
 * Pages through video lists from one of five sources chosen by tabIndex, appends each page to a
 * FeedAdapter, and also sends reports. Before calling loadByTab, a caller sets tabIndex and the
 * matching query field: typeA for tabs 0 and 1, typeB for 2, typeD for 3, typeC for 4. limit is
 * the page size and offset the position of the next page, and offset grows only when a page brings
 * data. Requests run on io, deliver on the main thread, and stay in disposables until onCleared.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.videos.Video;

import app.adapters.FeedAdapter;
import app.main.ApiClient;

import java.util.ArrayList;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ContentListViewModel extends ViewModel {
    /**
     * Number of videos asked for in each request, and the amount offset advances after a non-empty
     * page.
     */
    public int limit;
    public CompositeDisposable disposables;
    public MutableLiveData<Boolean> loadingFlag;
    public String keyword;
    public MutableLiveData<RestResponse> response;
    public FeedAdapter repository;
    public MutableLiveData<Boolean> successFlag;
    public ObservableInt pageSize;
    /**
     * One offset serves every tab; loadByTab reads it as it stands, whichever tab advanced it.
     */
    public int offset;
    /**
     * Chooses the request in loadByTab; values outside 0 to 4 send nothing.
     */
    public int tabIndex;
    public int totalCount;
    public ArrayList<Video.Data> items;
    public String typeA;
    public String typeB;
    public String typeC;
    public String typeD;

    public ContentListViewModel() {

        this.repository = new FeedAdapter();
        this.items = new ArrayList<>();
        this.tabIndex = 0;
        this.totalCount = 0;
        this.successFlag = new MutableLiveData<>();
        this.loadingFlag = new MutableLiveData<>();
        this.response = new MutableLiveData<>();
        this.typeA = "";
        this.typeB = "";
        this.typeC = "";
        this.typeD = "";
        this.pageSize = new ObservableInt(8);
        this.limit = 10;
        this.offset = 0;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Sets successFlag true only for a response that carries a status; error is not read.
     */
    public void onResponse( RestResponse restResponse, Throwable error) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            this.successFlag.setValue(true);
        }
    }

    public void loadByTab() {
        // Each case builds one request from the current fields and returns; every response goes
        // through the same non-empty check.
        switch (this.tabIndex) {
            case 0:
                // Tab 0 sends typeA with limit, offset and the device id; doFinally sets
                // loadingFlag true when the request ends, after success or error.
                this.disposables.add(ApiClient.createApiService().getUserVideos(this.typeA, this.limit, this.offset, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.loadingFlag.setValue(true))
                        .subscribe((video, error) -> {
                    if (video != null && video.getData() != null && !video.getData().isEmpty()) {
                        this.repository.addVideosWithLoader(video.getData());
                        // Offset steps by limit after a non-empty page, for example 0, then 10,
                        // then 20; an empty or failed page leaves it unchanged, so the same page
                        // is asked for next time.
                        this.offset += this.limit;
                    }
                }));
                return;
            case 1:
                // Tab 1 sends the same arguments as tab 0 to the liked-videos request.
                this.disposables.add(ApiClient.createApiService().getUserLikedVideos(this.typeA, this.limit, this.offset, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.loadingFlag.setValue(true))
                        .subscribe((video, error) -> {
                    if (video != null && video.getData() != null && !video.getData().isEmpty()) {
                        this.repository.addVideosWithLoader(video.getData());
                        this.offset += this.limit;
                    }
                }));
                return;
            case 2:
                // Tab 2 sends typeB.
                this.disposables.add(ApiClient.createApiService().getTagVideos(this.typeB, this.limit, this.offset, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.loadingFlag.setValue(true))
                        .subscribe((video, error) -> {
                    if (video != null && video.getData() != null && !video.getData().isEmpty()) {
                        this.repository.addVideosWithLoader(video.getData());
                        this.offset += this.limit;
                    }
                }));
                return;
            case 3:
                // Tab 3 sends typeD to the video search.
                this.disposables.add(ApiClient.createApiService().searchVideos(this.typeD, this.limit, this.offset, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.loadingFlag.setValue(true))
                        .subscribe((video, error) -> {
                    if (video != null && video.getData() != null && !video.getData().isEmpty()) {
                        this.repository.addVideosWithLoader(video.getData());
                        this.offset += this.limit;
                    }
                }));
                return;
            case 4:
                // Tab 4 passes limit and offset before typeC, the argument order getSoundVideos
                // takes.
                this.disposables.add(ApiClient.createApiService().getSoundVideos(this.limit, this.offset, this.typeC, ApiClient.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.loadingFlag.setValue(true))
                        .subscribe((video, error) -> {
                    if (video != null && video.getData() != null && !video.getData().isEmpty()) {
                        this.repository.addVideosWithLoader(video.getData());
                        this.offset += this.limit;
                    }
                }));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    /**
     * amount is passed before userId to report, together with ApiClient.accessToken. Only a response
     * with a non-null status is published; loadingFlag is set true here too, as in the page loads.
     */
    public void submitReport( String userId,  String amount) {
        this.disposables.add(ApiClient.createApiService().report(ApiClient.accessToken, amount, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doFinally(() -> this.loadingFlag.setValue(true))
                .subscribe((restResponse, error) -> {
            // error is not read, so a failed report publishes nothing.
            if (restResponse != null && restResponse.getStatus() != null) {
                this.response.setValue(restResponse);
            }
        }));
    }
}
