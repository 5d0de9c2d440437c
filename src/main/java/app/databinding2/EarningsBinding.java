/*
 * Declares the abstract binding for an earnings screen, holding final references to a back layout,
 * a header layout, a back image and fifteen text views, plus the back and action click listeners
 * that subclasses apply. The constructor only stores the view references it receives; subclasses
 * look the views up, pass them in, and implement the two listener setters, which fill the public
 * listener fields and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EarningsBinding extends ViewDataBinding {

    public final TextView checkinText;
    public final TextView coinRateText;
    public final TextView countText;
    public final TextView dailyRewardText;
    public final TextView earningText;
    public final TextView every10Text;
    public final TextView fansText;
    public final RelativeLayout headerLayout;
    public final TextView purchasedText;
    public final TextView timeSpentText;
    public final RelativeLayout backLayout;
    public final TextView pendingText;
    public final TextView spendingText;
    public final TextView todayRewardText;
    public final TextView uploadRewardText;
    public final TextView uploadText;
    public final TextView withdrawalText;
    public final ImageView backImage;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view in
     * exactly this order; two TextViews passed in swapped positions still compile but leave each
     * field pointing at the other's view.
     */
    public EarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout backLayout,
                              ImageView backImage,
                              RelativeLayout headerLayout,
                              TextView coinRateText,
                              TextView countText,
                              TextView checkinText,
                              TextView dailyRewardText,
                              TextView every10Text,
                              TextView fansText,
                              TextView purchasedText,
                              TextView timeSpentText,
                              TextView todayRewardText,
                              TextView earningText,
                              TextView pendingText,
                              TextView spendingText,
                              TextView withdrawalText,
                              TextView uploadRewardText,
                              TextView uploadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.coinRateText = coinRateText;
        this.countText = countText;
        this.checkinText = checkinText;
        this.dailyRewardText = dailyRewardText;
        this.every10Text = every10Text;
        this.fansText = fansText;
        this.purchasedText = purchasedText;
        this.timeSpentText = timeSpentText;
        this.todayRewardText = todayRewardText;
        this.earningText = earningText;
        this.pendingText = pendingText;
        this.spendingText = spendingText;
        this.withdrawalText = withdrawalText;
        this.uploadRewardText = uploadRewardText;
        this.uploadText = uploadText;
    }

    public abstract void setActionClickListener(View.OnClickListener actionClickListener);
    public abstract void setBackClickListener(View.OnClickListener backClickListener);

    /**
     * Hold the last listeners given to the setters; EarningsFragmentBinding reads them in
     * executeBindings, so assigning these fields without calling a setter sets no dirty bit and
     * pushes nothing to the views.
     */
    public android.view.View.OnClickListener backClickListener;
    public android.view.View.OnClickListener actionClickListener;
}
