package app.main;

import i.b.y.a;

public class TopicsLoader {

    public a disposables = new a();

    /**
     * Each call adds a new subscription to disposables; results and errors go to
     * ErrorResponseConsumer.
     */
    public void loadTopics(String topics) {
        disposables.c(ApiClient.createApiService().loadTopics(ApiClient.accessToken,topics)
                .h(i.b.e0.a.b_3)
                .e(i.b.x.a.a.a())
                .i(i.b.e0.a.b_3)
                .f(ErrorResponseConsumer.INSTANCE));

    }
}
