package com.alvetor.wowtok.view.profile;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.RedeemBindingImpl;
import app.databinding2.SpinnerDialogBinding;
import app.viewmodel.FilterViewModel;

/**
 * Redeem (activity_redeem, RedeemBindingImpl): shows the coins the user holds (header) and the coin
 * rate, and sends a redeem request (redeemRequest) for the amount typed, which starts as all the
 * coins held, by the payout method chosen. The server refuses it when the user holds too few
 * coins.
 */
public class RedeemActivity extends BaseActivity {

    public SpinnerDialogBinding binding;
    public FilterViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        binding.setViewModel(viewModel);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.submitButton.setOnClickListener(v -> submit());

        viewModel.walletLive.observe(this, wallet -> {
            binding.titleText.setText(String.valueOf(wallet.getMyWallet()));
            if (viewModel.amount.isEmpty()) {
                viewModel.amount = String.valueOf(wallet.getMyWallet());
                ((RedeemBindingImpl) binding).amountInput.setText(viewModel.amount);
            }
        });
        // The rate line is bound from viewModel.coinValue: rebind once it has arrived.
        viewModel.rateLive.observe(this, rate -> binding.setViewModel(viewModel));
        viewModel.redeemResult.observe(this, response -> {
            if (response != null && response.getStatus() != null && response.getStatus()) {
                Toast.makeText(this, getString(R.string.redeem_sent), Toast.LENGTH_LONG).show();
                finish();
            } else if (response != null) {
                Toast.makeText(this, getString(R.string.redeem_refused), Toast.LENGTH_LONG).show();
                viewModel.loadWallet();
            } else {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
            }
        });
        viewModel.loadWallet();
    }

    /** Sends the amount typed by the payout method chosen. */
    public void submit() {
        viewModel.redeem(binding.spinner.getSelectedItem().toString());
    }
}
