/*
 * Requests topics with the current access token on Schedulers.io, building a new API service per
 * call and dropping the result via ErrorResponseConsumer; each subscription is added to this
 * instance's CompositeDisposable.
 */
package app.main;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TopicsLoader {

    public CompositeDisposable disposables = new CompositeDisposable();

    public void loadTopics(String topics) {
        disposables.add(ApiClient.createApiService().loadTopics(ApiClient.accessToken,topics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(ErrorResponseConsumer.INSTANCE));

    }
}
