/*
 * Base class for the coin plan row. It holds the buy button and coin layout found at construction
 * and the current plan, and leaves setCoinPlan to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.wallet.CoinPlan;

public abstract class CoinPlanItemBindingBase extends ViewDataBinding {

    public final Button buyButton;
    public final LinearLayout coinLayout;
    /**
     * Assigned by the subclass's setCoinPlan and read again on every executeBindings pass.
     */
    public CoinPlan.Data coinPlan;

    public CoinPlanItemBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final Button buyButton, final LinearLayout coinLayout) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buyButton;
        this.coinLayout = coinLayout;
    }

    public abstract void setCoinPlan(final CoinPlan.Data coinPlan);

}
