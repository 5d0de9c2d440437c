package app.viewmodel;

import android.text.TextUtils;

import com.alvetor.wowtok.model.user.RestResponse;

import f.s.o;
import f.s.u;

import app.main.ApiClient;

import i.b.y.a;

/**
 * State of the report sheet: what is reported (reportType 1 = a post, postId, userId), the chosen
 * reason and the two optional texts (primaryText = details, secondaryText = contact).
 */
public class ReportState extends u {
    public a disposables;
    public int reportType;
    public String postId;
    public String userId;
    public String reason;
    public String primaryText;
    public String secondaryText;
    public o<Boolean> reportSuccess;
    public o<Boolean> missingDetails;

    public ReportState() {
        this.disposables = new a();
        this.reportSuccess = new o<>();
        this.missingDetails = new o<>();
    }

    /**
     * Without a reason nothing is sent and missingDetails fires; otherwise the report goes to the
     * server and reportSuccess carries its status.
     */
    public void submitReport() {
        if (TextUtils.isEmpty(this.reason)) {
            this.missingDetails.i(true);
            return;
        }
        this.disposables.c(ApiClient.createApiService().reportPost(ApiClient.accessToken, this.reportType, this.postId,
                this.userId, this.reason, this.primaryText, this.secondaryText)
                .h(i.b.e0.a.b_3).e(i.b.x.a.a.a()).i(i.b.e0.a.b_3).f(this::onReportResult));
    }

    public void onReportResult(RestResponse restResponse, Throwable th) {
        if (restResponse != null && restResponse.getStatus() != null) {
            this.reportSuccess.i(restResponse.getStatus());
        }
    }

    @Override
    public void onCleared() {
        this.disposables.d();
    }
}
