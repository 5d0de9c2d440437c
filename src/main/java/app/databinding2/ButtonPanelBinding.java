/*
 * Base for a binding of a panel with back and close images and a submit button, kept in final
 * fields; subclasses must implement setViewModel() to attach a VideoSelectionViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.VideoSelectionViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding{


    public final Button submitButton;
    public final ImageView closeImage;

    public final ImageView backImage;


    /**
     * Not final, unlike the views, so setViewModel() can replace it after construction.
     */
    public VideoSelectionViewModel viewModel;

    public ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, final ImageView backImage, final ImageView closeImage, final Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(VideoSelectionViewModel viewModel);
}
