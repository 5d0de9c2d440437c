/*
 * TimerTask whose each run posts startPolling to the given handler's thread instead of doing the
 * work on the timer thread.
 */
package app.main;

import android.os.Handler;

import java.util.TimerTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PollingTask extends TimerTask {
    public final Handler handler;
    /**
     * Builds a new API service on every call and requests topics "1" with the current access token
     * on Schedulers.io, dropping the result.
     */
    public static void startPolling() {

        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(ApiClient.createApiService().loadTopics(ApiClient.accessToken,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(ErrorResponseConsumer.INSTANCE));
    }

    public PollingTask(PollingHolder holder, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(PollingTask::startPolling);
    }


}
