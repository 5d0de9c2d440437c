package app.viewmodel;

import com.alvetor.wowtok.model.notification.Notification;

import f.n.ObservableBoolean;
import f.s.o;
import f.s.u;

import app.adapters.VideoListAdapter2;
import app.main.ApiClient;

import i.b.y.a;

import java.util.ArrayList;

/**
 * Pages the logged-in user's notifications into adapter, pageSize (10) items per request,
 * starting at start.
 */
public class CommentListViewModel extends u {
    public VideoListAdapter2 adapter = new VideoListAdapter2();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public o<Boolean> loadFinished = new o<>();
    public a disposables = new a();
    public int start = 0;
    public int pageSize = 10;

    /**
     * more true appends the next page (pull), false replaces the list with the page at start.
     * The loading panel shows only while there is nothing listed yet.
     */
    public void loadData(final boolean more) {
        this.disposables.c(ApiClient.createApiService().getNotifications(ApiClient.accessToken, this.pageSize, this.start).h(i.b.e0.a.IO).e(i.b.x.a.a.a()).i(i.b.e0.a.IO).c(disposable -> this.loading.h(this.adapter.items.isEmpty())).d(() -> {
            this.loading.h(false);
            this.loadFinished.i(true);
        }).f((notification, th) -> this.onNotifications(more, notification, th)));
    }

    public void onNotifications(boolean more, Notification notification, Throwable th) throws Exception {
        if (notification != null && notification.getData() != null) {
            if (more) {
                this.adapter.addItems(notification.getData());
            } else {
                this.adapter.items = (ArrayList<Notification.Data>) notification.getData();
                this.adapter.mObservable.b();
            }
            this.start += this.pageSize;
        }
    }

    @Override
    public void onCleared() {
        this.disposables.d();
    }
}
