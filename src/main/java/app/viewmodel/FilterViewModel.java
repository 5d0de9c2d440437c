package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.wallet.CoinRate;

import app.main.ApiClient;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Redeem screen (activity_redeem, RedeemBindingImpl): the wallet's balance and coin rate (from
 * WalletViewModel), the coin value shown in the rate line, the amount typed by the user and the
 * server's answer to a redeem request.
 */
public class FilterViewModel extends WalletViewModel {
    /** Value of one coin in the currency; shown by the binding's rate line. */
    public String coinValue = "";
    /** Coins to redeem; written by the binding's amount watcher. */
    public String amount = "";
    public MutableLiveData<RestResponse> redeemResult = new MutableLiveData<>();

    public void loadWallet() {
        disposables.add(ApiClient.createApiService().getMyWallet(ApiClient.accessToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(this::onWallet));
        disposables.add(ApiClient.createApiService().getCoinRate()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(this::onCoinRate));
    }

    /**
     * Asks the server to pay out the amount by the given method; the server refuses (status
     * false) when the user holds fewer coins than that.
     */
    public void redeem(String paymentMethod) {
        disposables.add(ApiClient.createApiService().redeemRequest(ApiClient.accessToken, amount, paymentMethod)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(this::onRedeemResult));
    }

    @Override
    public void onCoinRate(CoinRate coinRate, Throwable error) throws Exception {
        if (coinRate != null && coinRate.getStatus() != null) {
            coinValue = coinRate.getCoinValue();
        }
        super.onCoinRate(coinRate, error);
    }

    /**
     * A failed request is published as a null answer, so the screen can tell the user.
     */
    public void onRedeemResult(RestResponse restResponse, Throwable error) {
        redeemResult.setValue(restResponse);
    }
}
