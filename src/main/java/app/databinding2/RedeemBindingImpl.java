/*
 * Binds a coin redeem dialog to a FilterViewModel in both directions. executeBindings writes a
 * rate label built from coinValue into one text view, and a text watcher sends each edit of the
 * amount field back into viewModel.amount through onTextChanged. The label is rebuilt when bit 1
 * or bit 2 is set, but the watcher is installed only on a pass that carries bit 2, the
 * invalidateAll() value.
 */
package app.databinding2;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.PositionedTextWatcher;
import app.viewmodel.FilterViewModel;

import com.alvetor.wowtok.R;

public class RedeemBindingImpl extends SpinnerDialogBinding implements PositionedTextWatcher.PositionedTextCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views without binding tags are found by id into slots 3 to 7; slots 0 to 2 hold the
        // tagged root, the rate text and the amount input.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lout_header, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.btn_redeem, 7);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView rateText;
    @NonNull
    public final android.widget.EditText amountInput;


    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged amountWatcher;

    /**
     * Starts with every bit set. Bit 1 marks a new view model and bit 2 is the value invalidateAll() sets; executeBindings()
     * tests masks 3 and 2 against these.
     */
    public long dirtyFlags = -1L;

    public RedeemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateText = (android.widget.TextView) bindings[1];
        this.rateText.setTag(null);
        this.amountInput = (android.widget.EditText) bindings[2];
        this.amountInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Built with id 1 and this as its callback; it must exist before invalidateAll() schedules
        // the pass that installs it.
        this.amountWatcher = new PositionedTextWatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterViewModel viewModel = this.viewModel;

        java.lang.String rateLabel = null;
        if ((dirtyFlags & 3) != 0) {
            // Example: with coinValue 5 the label joins "1 ", the coin string, " = 5 " and the
            // currency string. With a null view model the value part reads "null".
            rateLabel = ("1 " + rateText.getResources().getString(R.string.coin));
            rateLabel = (((rateLabel + " = ") + (viewModel != null ? viewModel.coinValue : null)));
            rateLabel = ((rateLabel + " "));
            rateLabel = (rateLabel + rateText.getResources().getString(R.string.currency));
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.rateText, rateLabel);
        }
        if ((dirtyFlags & 2) != 0) {
            // Only the after-text callback is given; the before, on-change and attribute-changed
            // slots stay null. setViewModel sets bit 1, not bit 2, so a new view model keeps the
            // watcher already on the field.
            TextViewBindingAdapter.setTextWatcher
                    (
                            this.amountInput, null, null, this.amountWatcher, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int callbackId, Editable s) {
        // localize variables for thread safety
        FilterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean hasViewModel = false;


        // With no view model the typed text is dropped. The binding never writes viewModel.amount
        // back into the amount field.
        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            viewModel.amount = s.toString();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0l;
        }
    }

    @Override
    public void setViewModel(@Nullable FilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property listeners, then schedules a pass that rebuilds the label from the new
        // model's coinValue.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
