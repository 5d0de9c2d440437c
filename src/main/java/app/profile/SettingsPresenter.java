package app.profile;

import com.alvetor.wowtok.view.profile.SettingsActivity;

import app.main.ApiClient;
import app.main.LangDialog;
import app.viewmodel.ResponseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter implements LangDialog.DialogCallback {
    public final SettingsActivity activity;

    public SettingsPresenter(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ResponseViewModel viewModel = activity.responseViewModel;
        // The request runs inside the view model's disposables, so it lives as long as that model;
        // response and error both go to onResponse.
        viewModel.disposables.add(ApiClient.createApiService().logout(ApiClient.accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe((response, error) -> viewModel.onResponse(response, error)));
    }
}
