/*
 * Publishes three wallet responses, the wallet, the coin rate and the rewarding actions, each
 * through its own LiveData. Each handler has the shape of an RxJava BiConsumer and publishes only
 * a response whose status is non-null. disposables holds the requests until onCleared.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.wallet.CoinRate;
import com.alvetor.wowtok.model.wallet.MyWallet;
import com.alvetor.wowtok.model.wallet.RewardingActions;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class WalletViewModel extends ViewModel {
    public CompositeDisposable disposables;
    /**
     * Data of the last published actions, for code that needs the list without observing
     * actionsLive.
     */
    public List<RewardingActions.Data> actionList;
    public MutableLiveData<RewardingActions> actionsLive;
    public MutableLiveData<CoinRate> rateLive;
    public MutableLiveData<MyWallet> walletLive;

    public WalletViewModel() {

        this.walletLive = new MutableLiveData<>();
        this.rateLive = new MutableLiveData<>();
        this.actionsLive = new MutableLiveData<>();
        this.actionList = new ArrayList<>();
        this.disposables = new CompositeDisposable();
    }

    public void onCoinRate( CoinRate coinRate, Throwable error) throws Exception {
        if (coinRate != null && coinRate.getStatus() != null) {
            this.rateLive.setValue(coinRate);
        }
    }

    public void onWallet( MyWallet myWallet, Throwable error) throws Exception {
        if (myWallet != null && myWallet.getStatus() != null) {
            this.walletLive.setValue(myWallet);
        }
    }

    public void onRewardingActions( RewardingActions rewardingActions, Throwable error) throws Exception {
        if (rewardingActions != null && rewardingActions.getStatus() != null) {
            // The list is stored before the value is set, so observers of actionsLive already find
            // actionList updated.
            this.actionList = rewardingActions.getData();
            this.actionsLive.setValue(rewardingActions);
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
