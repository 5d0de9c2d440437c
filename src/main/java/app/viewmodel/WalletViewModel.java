package app.viewmodel;

import com.alvetor.wowtok.model.wallet.CoinRate;
import com.alvetor.wowtok.model.wallet.MyWallet;
import com.alvetor.wowtok.model.wallet.RewardingActions;

import f.s.o;
import f.s.u;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes wallet, coin rate and rewarding actions, each only when the response and its status
 * are non-null; errors are dropped.
 */
public class WalletViewModel extends u {
    public CompositeDisposable disposables;
    public List<RewardingActions.Data> actionList;
    public o<RewardingActions> actionsLive;
    public o<CoinRate> rateLive;
    public o<MyWallet> walletLive;

    public WalletViewModel() {

        this.walletLive = new o<>();
        this.rateLive = new o<>();
        this.actionsLive = new o<>();
        this.actionList = new ArrayList<>();
        this.disposables = new CompositeDisposable();
    }

    public void onCoinRate( CoinRate coinRate, Throwable th) throws Exception {
        if (coinRate != null && coinRate.getStatus() != null) {
            this.rateLive.i(coinRate);
        }
    }

    public void onWallet( MyWallet myWallet, Throwable th) throws Exception {
        if (myWallet != null && myWallet.getStatus() != null) {
            this.walletLive.i(myWallet);
        }
    }

    public void onRewardingActions( RewardingActions rewardingActions, Throwable th) throws Exception {
        if (rewardingActions != null && rewardingActions.getStatus() != null) {
            // Set before actionsLive is published, so anything reacting to actionsLive already
            // sees the new actionList.
            this.actionList = rewardingActions.getData();
            this.actionsLive.i(rewardingActions);
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
