/*
 * The sheet loads the server's coin plans once its host activity is created and hands a tapped
 * plan to purchase. Both requests run on the io scheduler, deliver on the main thread, and are
 * added to viewModel.disposables, so they live as long as the view model. The purchase answer goes
 * to viewModel.onPurchaseResult. The sheet reacts through the observed viewModel.response, which
 * toasts and, on a paid answer, asks the host WalletActivity to reload.
 */
package com.alvetor.wowtok.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.wallet.CoinPlan;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding2.RecyclerListBinding;
import app.main.ApiClient;
import app.viewmodel.CoinPlanViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Coin plans sheet (fragment_purchase_coin_sheet, RecyclerBindingImpl): lists the server's plans
 * (getCoinPlans); buy asks the server for the plan (purchaseCoin). No payment can be made in the
 * app, so the server answers unpaid (status false) and credits nothing, unless the purchase was
 * marked paid on the server; the sheet tells which.
 */
public class PurchaseCoinSheetFragment extends BottomSheetDialogFragment {

    public RecyclerListBinding binding;
    public CoinPlanViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_coin_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to this fragment, so the view model outlives a configuration change and is
        // cleared with the sheet.
        viewModel = ViewModelProviders.of(this).get(CoinPlanViewModel.class);
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A tap on a plan row passes that row's plan to purchase.
        viewModel.planAdapter.listener = (plan, position) -> purchase(plan);
        binding.setViewModel(viewModel);

        // Observing with the view's lifecycle owner drops the observer when the sheet's view is
        // destroyed.
        viewModel.response.observe(getViewLifecycleOwner(), response -> {
            // Status is a Boolean, so a null status counts as unpaid instead of throwing on
            // unboxing. For example, null gives paid false and the purchase_unpaid toast.
            boolean paid = response.getStatus() != null && response.getStatus();
            Toast.makeText(requireContext(), getString(paid ? R.string.purchase_done : R.string.purchase_unpaid),
                    Toast.LENGTH_LONG).show();
            // This cast requires the host to be WalletActivity, and another host would throw here.
            // The reload shows the credited balance.
            if (paid) {
                ((WalletActivity) getActivity()).loadWallet();
            }
        });

        // onRetryStart and onRetryEnd bracket the plans request, and doFinally runs on success,
        // error or disposal alike.
        viewModel.disposables.add(ApiClient.createApiService().getCoinPlans()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .doOnSubscribe(viewModel::onRetryStart).doFinally(viewModel::onRetryEnd)
                .subscribe(viewModel::onPlans));
    }

    public void purchase(CoinPlan.Data plan) {
        // The token is read when the tap happens, so it uses whatever session ApiClient holds at
        // that moment.
        viewModel.disposables.add(ApiClient.createApiService().purchaseCoin(ApiClient.accessToken, plan.getCoinPlanId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .doOnSubscribe(viewModel::onPurchaseStart).doFinally(viewModel::onPurchaseEnd)
                .subscribe(viewModel::onPurchaseResult));
    }
}
