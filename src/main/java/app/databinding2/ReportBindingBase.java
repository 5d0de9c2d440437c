/*
 * Abstract binding base for a report screen. It holds a button, a back image, a header layout, a
 * reason spinner and a title text as final fields, plus the current ReportState as a variable;
 * setReportState is left to a subclass to store the state and request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ReportState;

public abstract class ReportBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button reportButton;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.Spinner reasonSpinner;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    public ReportState reportState;

    // methods
    public abstract void setReportState(@Nullable ReportState state);

    /**
     * ReportBindingImpl passes the tv_term view as titleText; the title string it computes goes to
     * its own titleText2 instead.
     */
    public ReportBindingBase(Object _bindingComponent, View _root,
          int localFieldCount,  android.widget.Button reportButton,  android.widget.ImageView backImage,  android.widget.RelativeLayout headerLayout,  android.widget.Spinner reasonSpinner,  android.widget.TextView titleText) {
        super(_bindingComponent, _root, localFieldCount);
        this.reportButton = reportButton;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.reasonSpinner = reasonSpinner;
        this.titleText = titleText;
    }

}
