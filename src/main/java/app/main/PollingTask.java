package app.main;

import android.os.Handler;

import java.util.TimerTask;

public class PollingTask extends TimerTask {
    public final Handler handler;
    /**
     * Each poll requests topics with "1" and uses a new disposable container.
     */
    public static void startPolling() {

        i.b.y.a disposables = new i.b.y.a();
        disposables.c(ApiClient.createApiService().loadTopics(ApiClient.accessToken,"1")
                .h(i.b.e0.a.b_3)
                .e(i.b.x.a.a.a())
                .i(i.b.e0.a.b_3)
                .f(ErrorResponseConsumer.INSTANCE));
    }

    public PollingTask(PollingHolder holder, Handler handler) {
        this.handler = handler;
    }

    /**
     * Runs on the timer thread; posting moves the request onto the handler's thread.
     */
    @Override
    public void run() {
        handler.post(PollingTask::startPolling);
    }


}
