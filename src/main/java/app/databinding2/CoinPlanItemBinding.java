/*
 * Binds one coin plan row. setCoinPlan stores the plan and sets bit 0x1, and invalidateAll sets
 * bit 0x2. After requestRebind, executeBindings builds two strings from the plan and from string
 * resources, then writes them to coinsText and buyButton. Either bit causes the same full
 * recompute, so there is no partial update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.wallet.CoinPlan;

public class CoinPlanItemBinding extends CoinPlanItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only lout_coin is found by id. The root, coinsText and buyButton sit in slots 0, 1 and 2
        // and are found by their tags.
        CoinPlanItemBinding.sViewsWithIds.put(R.id.lout_coin, 3);
    }

    public final RelativeLayout rootLayout;
    public final TextView coinsText;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;

    public CoinPlanItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CoinPlanItemBinding.sViewsWithIds));
    }

    private CoinPlanItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (LinearLayout) bindings[3]);
        this.buyButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinsText = (TextView) bindings[1];
        this.coinsText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setCoinPlan(final CoinPlan.Data coinPlan) {
        // The plan is stored before the flag is set, so the rebind it requests reads the new plan.
        super.coinPlan = coinPlan;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 23.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The plan field is read once, after the flags are cleared, and is used for both strings.
        final CoinPlan.Data coinPlan = super.coinPlan;
        String currency = null;
        String coinText = null;
        int currencyId = 0;
        String orderCurrency = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (coinPlan != null) {
                // The amount and price are read only when a plan is present.
                coinText = coinPlan.getCoinAmount();
                orderCurrency = coinPlan.getCoinPlanPrice();
            }
            // For example, an amount of "100" becomes "100 " here, and the coins string is
            // appended to it below.
            coinText = coinText + " ";
            currencyId = R.string.currency;
            currency = this.buyButton.getResources().getString(currencyId);
            // For example, a price of "1.99" makes the button text the currency string, a space,
            // then "1.99".
            currency = currency + " " + orderCurrency;
            int coinsText1 = R.string.coins;
            coinText = coinText + this.coinsText.getResources().getString(coinsText1);
        }
        // This uses the same mask as the computation above, so the views are written only when
        // both strings were just built.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.buyButton, currency);
            TextViewBindingAdapter.setText(this.coinsText, coinText);
        }
    }
}
