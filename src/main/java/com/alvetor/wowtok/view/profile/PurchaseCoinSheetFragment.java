package com.alvetor.wowtok.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.wallet.CoinPlan;

import f.n.g_2;

import g.k.b.e.r.d_2;

import app.databinding2.RecyclerListBinding;
import app.main.ApiClient;
import app.viewmodel.CoinPlanViewModel;

/**
 * Coin plans sheet (fragment_purchase_coin_sheet, RecyclerBindingImpl): lists the server's plans
 * (getCoinPlans); buy asks the server for the plan (purchaseCoin). No payment can be made in the
 * app, so the server answers unpaid (status false) and credits nothing, unless the purchase was
 * marked paid on the server; the sheet tells which.
 */
public class PurchaseCoinSheetFragment extends d_2 {

    public RecyclerListBinding binding;
    public CoinPlanViewModel viewModel;

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g_2.d(inflater, R.layout.fragment_purchase_coin_sheet, container, false);
        return binding.j;
    }

    @Override
    public void R(Bundle bundle) {
        super.R(bundle);
        viewModel = e.a.b.a.a.c0(this).a(CoinPlanViewModel.class);
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewModel.planAdapter.listener = (plan, position) -> purchase(plan);
        binding.setViewModel(viewModel);

        viewModel.response.e(L(), response -> {
            boolean paid = response.getStatus() != null && response.getStatus();
            Toast.makeText(requireContext(), getString(paid ? R.string.purchase_done : R.string.purchase_unpaid),
                    Toast.LENGTH_LONG).show();
            if (paid) {
                ((WalletActivity) r()).loadWallet();
            }
        });

        viewModel.disposables.c(ApiClient.createApiService().getCoinPlans()
                .h(i.b.e0.a.b_3).e(i.b.x.a.a.a()).i(i.b.e0.a.b_3)
                .c(viewModel::onRetryStart).d(viewModel::onRetryEnd)
                .f(viewModel::onPlans));
    }

    public void purchase(CoinPlan.Data plan) {
        viewModel.disposables.c(ApiClient.createApiService().purchaseCoin(ApiClient.accessToken, plan.getCoinPlanId())
                .h(i.b.e0.a.b_3).e(i.b.x.a.a.a()).i(i.b.e0.a.b_3)
                .c(viewModel::onPurchaseStart).d(viewModel::onPurchaseEnd)
                .f(viewModel::onPurchaseResult));
    }
}
