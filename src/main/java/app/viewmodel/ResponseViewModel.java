package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;

import f.s.o;
import f.s.u;

import io.reactivex.disposables.CompositeDisposable;

public class ResponseViewModel extends u {
    public CompositeDisposable disposables;
    public o<RestResponse> response;

    public ResponseViewModel() {
        this.disposables = new CompositeDisposable();
        this.response = new o<>();
    }

    /**
     * A response is published only when it and its status are non-null; anything else, including
     * an error, is dropped without notice.
     */
    public void onResponse( RestResponse restResponse, Throwable th) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            this.response.i(restResponse);
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
