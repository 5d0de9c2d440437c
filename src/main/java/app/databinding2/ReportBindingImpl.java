/*
 * Binds a report form to a ReportState in both directions. A pass picks a post or user title from
 * reportType, and two text watchers copy what is typed into the primary and secondary fields back
 * into the state. setReportState marks bit 1 and invalidateAll() sets 2; the title follows either
 * bit, while the watchers are installed only on a pass with bit 2.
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
import app.viewmodel.ReportState;

import com.alvetor.wowtok.R;

public class ReportBindingImpl extends ReportBindingBase implements PositionedTextWatcher.PositionedTextCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five ids without binding tags fill slots 4 to 8; slots 0 to 3 are the tagged root, the
        // title and the two inputs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lout_header, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.btn_report, 7);
        sViewsWithIds.put(R.id.tv_term, 8);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText2;
    @NonNull
    public final android.widget.EditText primaryInput;
    @NonNull
    public final android.widget.EditText secondaryInput;


    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged primaryWatcher;
    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged secondaryWatcher;

    /**
     * Bit 1 marks a new reportState and bit 2 is what invalidateAll() sets; mask 3 covers both.
     */
    public long dirtyFlags = -1L;

    public ReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters run button, back image, header, spinner and title, so the slots go
        // in the order 7, 5, 4, 6 and 8.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.primaryInput = (android.widget.EditText) bindings[2];
        this.primaryInput.setTag(null);
        this.secondaryInput = (android.widget.EditText) bindings[3];
        this.secondaryInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 1 and 2 match the two cases in onTextChanged, which send the text to primaryText and
        // secondaryText; swapping them would swap the fields the text lands in.
        this.primaryWatcher = new PositionedTextWatcher(this, 1);
        this.secondaryWatcher = new PositionedTextWatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isPost = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportState reportState = this.reportState;
        java.lang.String title = null;

        if ((dirtyFlags & 3) != 0) {


                    // A null state counts as reportType 0, so it is not a post.
                    isPost = (((reportState != null) ? reportState.reportType : 0)) == (1);
            if ((dirtyFlags & 3) != 0) {
                if(isPost) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }



                // Example: reportType 1 gives report_post; 0, 2 or any other value gives
                // report_user.
                title = titleText2.getResources().getString(isPost ? R.string.report_post : R.string.report_user);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, title);
        }
        // Bit 2 comes only from invalidateAll(), so a new state reuses the watchers already
        // installed.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher
                    (
                            this.primaryInput, null, null, this.primaryWatcher, null);
            TextViewBindingAdapter.setTextWatcher
                    (
                            this.secondaryInput, null, null, this.secondaryWatcher, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int callbackId, Editable s) {
        // localize variables for thread safety
        switch(callbackId) {
            // Callback 1 is the primary input's watcher; the text is stored only when a state is
            // set.
            case 1: {
                // state
                ReportState state1 = this.reportState;
                // state != null
                boolean hasState1 = false;


                hasState1 = (state1) != (null);
                if (hasState1) {
                    state1.primaryText = s.toString();
                }
                break;
            }
            // Callback 2 does the same for the secondary input; any other id is ignored.
            case 2: {
                // state
                ReportState state2 = this.reportState;
                // state != null
                boolean hasState2 = false;


                hasState2 = (state2) != (null);
                if (hasState2) {
                    state2.secondaryText = s.toString();
                }
                break;
            }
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
    public void setReportState(@Nullable ReportState ReportState) {
        this.reportState = ReportState;
        synchronized (this) {
            // Set under the lock shared with executeBindings().
            dirtyFlags |= 1L;
        }
        // Notifies property listeners, then schedules a pass that recomputes the title.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside ReportState, such as a new
        // reportType, reach the title only after setReportState or invalidateAll.
        return false;
    }

}
