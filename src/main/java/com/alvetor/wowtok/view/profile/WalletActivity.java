/*
 * The screen fills its texts from three independent server requests: the wallet, the coin rate and
 * the rewarding actions. loadWallet sends all three on every resume and passes each answer to its
 * view model handler. The activity observes walletLive, rateLive and actionsLive and writes each
 * into its own views, so the three parts update separately and in no fixed order. The coin plans
 * sheet also calls loadWallet after a paid purchase, which is why it is public.
 */
package com.alvetor.wowtok.view.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.wallet.CoinRate;
import com.alvetor.wowtok.model.wallet.MyWallet;
import com.alvetor.wowtok.model.wallet.RewardingActions;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.EarningsBinding;
import app.main.ApiClient;
import app.viewmodel.WalletViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Wallet (activity_wallet, EarningsFragmentBinding): the coin balance and totals, the coin rate and
 * the coins each rewarding action earns, all from the server. The binding's one action button opens
 * the coin plans sheet; the redeem button opens the redeem screen. Reloaded whenever the screen shows again.
 */
public class WalletActivity extends BaseActivity {

    public EarningsBinding binding;
    public WalletViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        viewModel = ViewModelProviders.of(this).get(WalletViewModel.class);

        binding.setBackClickListener(v -> onBackPressed());
        // Each tap shows a new sheet instance under the tag "coin_plans".
        binding.setActionClickListener(v ->
                new PurchaseCoinSheetFragment().show(getSupportFragmentManager(), "coin_plans"));
        // The redeem button is looked up by id rather than taken from the binding.
        findViewById(R.id.btn_redeem).setOnClickListener(v -> startActivity(new Intent(this, RedeemActivity.class)));

        // Observers are bound to this activity, so values reach the views only while it is
        // started.
        viewModel.walletLive.observe(this, this::showWallet);
        viewModel.rateLive.observe(this, this::showRate);
        viewModel.actionsLive.observe(this, this::showRewardingActions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running here rather than in onCreate covers the first show and every return, for example
        // from RedeemActivity, so the balance is fetched again after a redeem.
        loadWallet();
    }

    public void loadWallet() {
        // Each call adds new subscriptions to viewModel.disposables. They stay there until the
        // view model is cleared, so repeated resumes keep adding to the set.
        viewModel.disposables.add(ApiClient.createApiService().getMyWallet(ApiClient.accessToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(viewModel::onWallet));
        viewModel.disposables.add(ApiClient.createApiService().getCoinRate()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(viewModel::onCoinRate));
        viewModel.disposables.add(ApiClient.createApiService().getRewardingActions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(viewModel::onRewardingActions));
    }

    public void showWallet(MyWallet wallet) {
        // Each figure is written as its String.valueOf form, with no formatting or units.
        binding.countText.setText(String.valueOf(wallet.getMyWallet()));
        binding.earningText.setText(String.valueOf(wallet.getTotalEarning()));
        binding.spendingText.setText(String.valueOf(wallet.getTotalSpending()));
        binding.pendingText.setText(String.valueOf(wallet.getTotalPending()));
        binding.withdrawalText.setText(String.valueOf(wallet.getTotalWithdrawal()));
        binding.timeSpentText.setText(String.valueOf(wallet.getTimeSpent()));
        binding.checkinText.setText(String.valueOf(wallet.getDailyCheckin()));
        binding.uploadText.setText(String.valueOf(wallet.getVideoUpload()));
        binding.fansText.setText(String.valueOf(wallet.getFromYourFans()));
        binding.purchasedText.setText(String.valueOf(wallet.getPurchased()));
    }

    /** "1 Coin = 0.01 INR", as the redeem screen writes it. */
    public void showRate(CoinRate rate) {
        // The line is built from the coin word, the server's coin value and the currency word.
        // With a coin value of 0.5 it reads "1", the coin word, "=", "0.5", then the currency
        // word.
        binding.coinRateText.setText("1 " + getString(R.string.coin) + " = " + rate.getCoinValue()
                + " " + getString(R.string.currency));
    }

    /**
     * Coins per action by the server's action id: 1 daily check-in, 2 video upload, 3 time spent
     * (every 10 minutes).
     */
    public void showRewardingActions(RewardingActions actions) {
        // Entries come from viewModel.actionList and are matched by their rewarding action id
        // string.
        for (RewardingActions.Data action : viewModel.actionList) {
            TextView text = null;
            // Putting the constant first makes a null id simply match nothing.
            if ("1".equals(action.getRewardingActionId())) {
                text = binding.dailyRewardText;
            } else if ("2".equals(action.getRewardingActionId())) {
                text = binding.uploadRewardText;
            } else if ("3".equals(action.getRewardingActionId())) {
                text = binding.every10Text;
            }
            // An id other than 1, 2 or 3 leaves text null and that entry is skipped.
            if (text != null) {
                text.setText(String.valueOf(action.getCoin()));
            }
        }
    }
}
