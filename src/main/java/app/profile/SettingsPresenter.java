package app.profile;

import com.alvetor.wowtok.view.profile.SettingsActivity;

import app.main.ApiClient;
import app.main.LangDialog;
import app.viewmodel.ResponseViewModel;

import i.b.e0.a;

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
        viewModel.disposables.c(ApiClient.createApiService().logout(ApiClient.accessToken).h(a.b_3).e(i.b.x.a.a.a()).i(a.b_3).f((response, error) -> viewModel.onResponse(response, error)));
    }
}
