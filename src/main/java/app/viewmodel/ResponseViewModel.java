/*
 * Publishes a RestResponse through LiveData from a callback shaped as an RxJava BiConsumer;
 * disposables holds requests until onCleared.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ResponseViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public MutableLiveData<RestResponse> response;

    public ResponseViewModel() {
        this.disposables = new CompositeDisposable();
        this.response = new MutableLiveData<>();
    }

    /**
     * Null responses and responses without a status are dropped; error is not read.
     */
    public void onResponse( RestResponse restResponse, Throwable error) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            this.response.setValue(restResponse);
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
