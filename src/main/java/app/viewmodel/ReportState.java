package app.viewmodel;

import android.text.TextUtils;

import com.alvetor.wowtok.model.user.RestResponse;

import app.main.ApiClient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State of the report sheet: what is reported (reportType 1 = a post, postId, userId), the chosen
 * reason and the two optional texts (primaryText = details, secondaryText = contact).
 */
public class ReportState extends ViewModel {
    public CompositeDisposable disposables;
    public int reportType;
    public String postId;
    public String userId;
    public String reason;
    public String primaryText;
    public String secondaryText;
    public MutableLiveData<Boolean> reportSuccess;
    public MutableLiveData<Boolean> missingDetails;

    public ReportState() {
        this.disposables = new CompositeDisposable();
        this.reportSuccess = new MutableLiveData<>();
        this.missingDetails = new MutableLiveData<>();
    }

    /**
     * Without a reason nothing is sent and missingDetails fires; otherwise the report goes to the
     * server and reportSuccess carries its status.
     */
    public void submitReport() {
        if (TextUtils.isEmpty(this.reason)) {
            this.missingDetails.setValue(true);
            return;
        }
        this.disposables.add(ApiClient.createApiService().reportPost(ApiClient.accessToken, this.reportType, this.postId,
                this.userId, this.reason, this.primaryText, this.secondaryText)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(this::onReportResult));
    }

    public void onReportResult(RestResponse restResponse, Throwable error) {
        if (restResponse != null && restResponse.getStatus() != null) {
            this.reportSuccess.setValue(restResponse.getStatus());
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
