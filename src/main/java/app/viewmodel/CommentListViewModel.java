/*
 * Loads notifications page by page with the access token, keeping the next offset in start and
 * feeding each result to adapter on the main thread; loadFinished fires after every request ends,
 * and clearing the view model disposes of pending requests.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.notification.Notification;

import app.adapters.NotificationAdapter;
import app.main.ApiClient;

import java.util.ArrayList;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages the logged-in user's notifications into adapter, pageSize (10) items per request,
 * starting at start.
 */
public class CommentListViewModel extends ViewModel {
    public NotificationAdapter adapter = new NotificationAdapter();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Item offset of the next request, not a page number.
     */
    public int start = 0;
    public int pageSize = 10;

    /**
     * more true appends the next page (pull), false replaces the list with the page at start.
     * The loading panel shows only while there is nothing listed yet.
     */
    public void loadData(final boolean more) {
        // doFinally runs after success, error or disposal alike, so the panel is hidden and
        // loadFinished set to true in each case.
        this.disposables.add(ApiClient.createApiService().getNotifications(ApiClient.accessToken, this.pageSize, this.start).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doOnSubscribe(disposable -> this.loading.set(this.adapter.items.isEmpty())).doFinally(() -> {
            this.loading.set(false);
            this.loadFinished.setValue(true);
        }).subscribe((notification, error) -> this.onNotifications(more, notification, error)));
    }

    public void onNotifications(boolean more, Notification notification, Throwable error) throws Exception {
        if (notification != null && notification.getData() != null) {
            if (more) {
                this.adapter.addItems(notification.getData());
            } else {
                this.adapter.items = (ArrayList<Notification.Data>) notification.getData();
                this.adapter.notifyDataSetChanged();
            }
            // start moves by pageSize only when a reply carries data, e.g. 0 then 10 then 20; a
            // failed reply or one without data asks for the same offset next time.
            this.start += this.pageSize;
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
