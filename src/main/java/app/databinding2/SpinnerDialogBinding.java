/*
 * Abstract binding for a dialog layout whose views are a toolbar RelativeLayout, a back button, a
 * title, a Spinner and a submit button, together with a FilterViewModel variable. A subclass maps
 * these views from the inflated layout and passes them in constructor order. It also implements
 * setViewModel to store the model and refresh the views that read it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.FilterViewModel;

public abstract class SpinnerDialogBinding extends ViewDataBinding {

    public FilterViewModel viewModel;

    public final Button submitButton;

    public final ImageView backButton;

    public final RelativeLayout toolbar;

    public final Spinner spinner;

    public final TextView titleText;


    public SpinnerDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                Button submitButton, ImageView backButton, RelativeLayout toolbar, Spinner spinner, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.spinner = spinner;
        this.titleText = titleText;
    }

    public abstract void setViewModel(FilterViewModel viewModel);

}
