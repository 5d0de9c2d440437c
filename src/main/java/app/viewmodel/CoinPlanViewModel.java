/*
 * Holds the coin-plan screen state: a CoinPlansAdapter that shows the plan list, an
 * ObservableBoolean loading flag, and a LiveData that publishes purchase responses. The handler
 * methods take the shapes RxJava callbacks expect (a result with an error, a Disposable on
 * subscribe, or no argument on finish), so they can be passed in as method references. The
 * purchase pair and the retry pair both drive the same loading flag. disposables is disposed in
 * onCleared.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.wallet.CoinPlan;

import app.adapters.CoinPlansAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CoinPlanViewModel extends ViewModel {
    public ObservableBoolean loading;
    public CompositeDisposable disposables;
    public CoinPlansAdapter planAdapter;
    public MutableLiveData<RestResponse> response;
    public String message;

    public CoinPlanViewModel() {

        this.planAdapter = new CoinPlansAdapter();
        this.loading = new ObservableBoolean(false);
        this.response = new MutableLiveData<>();
        this.message = "";
        this.disposables = new CompositeDisposable();
    }

    public void onPlans(CoinPlan coinPlan, Throwable error) throws Exception {
        if (coinPlan != null && coinPlan.getData() != null && !coinPlan.getData().isEmpty()) {
            List<CoinPlan.Data> data = coinPlan.getData();
            // The response's list becomes the adapter's backing list and replaces the old plans;
            // null or empty data leaves the current plans shown.
            this.planAdapter.plans = (ArrayList<CoinPlan.Data>) data;
            this.planAdapter.notifyDataSetChanged();
        }
    }

    public void onPurchaseResult( RestResponse restResponse, Throwable error) throws Exception {
        // Any non-null response is published, whatever its status; error is not read.
        if (restResponse != null) {
            this.response.setValue(restResponse);
        }
    }


    public void onPurchaseStart( Disposable bVar) throws Exception {
        this.loading.set(true);
    }

    public void onPurchaseEnd() throws Exception {
        this.loading.set(false);
    }

    public void onRetryStart( Disposable bVar) throws Exception {

        this.loading.set(true);
    }

    public void onRetryEnd() throws Exception {
        this.loading.set(false);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
