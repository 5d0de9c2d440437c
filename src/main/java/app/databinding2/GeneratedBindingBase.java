package app.databinding2;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar;

import app.viewmodel.CameraRecordViewModel;
import app.viewmodel.MusicPlayerViewModel;

/**
 * Base binding of the camera screen (activity_camera). CameraRecordBinding binds CameraRecordViewModel
 * into the views; CameraActivity drives the same views through its own names (musicTitle, recordButton,
 * flipCameraButton, closeButton, galleryButton, nextButton), which are the same objects as the fields
 * the binding uses.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {

    // views, as the binding names them
    public final ImageView recordIcon;
    public final ImageView focusIcon;
    public final CardView card;
    public final ImageView dimmedIcon;
    public final ImageView flashIcon;
    public final ImageView previewIcon;
    public final LinearLayout lnr1;
    public final SegmentedProgressBar segmentedProgressBar;
    public final RelativeLayout rtl1;
    public final ImageView controlsBar;
    public final TextView flashButton;
    public final TextureView viewFinder;
    // the same views, as CameraActivity names them
    public final ImageView recordButton;
    public final ImageView flipCameraButton;
    public final ImageView closeButton;
    public final ImageView galleryButton;
    public final ImageView nextButton;
    public final TextView musicTitle;
    // variables
    public CameraRecordViewModel viewModel;
    public MusicPlayerViewModel playerViewModel;

    /**
     * Parameter order follows the subclass's super call: binding slots 6, 10, 15, 7, 9, 12, 17, 16, 14, 1,
     * 8 and 13.
     */
    public GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView recordIcon,
            ImageView focusIcon, CardView card, ImageView dimmedIcon, ImageView flashIcon, ImageView previewIcon,
            LinearLayout lnr1, SegmentedProgressBar segmentedProgressBar, RelativeLayout rtl1,
            ImageView controlsBar, TextView flashButton, TextureView viewFinder) {
        super(bindingComponent, root, localFieldCount);
        this.recordIcon = recordIcon;
        this.focusIcon = focusIcon;
        this.card = card;
        this.dimmedIcon = dimmedIcon;
        this.flashIcon = flashIcon;
        this.previewIcon = previewIcon;
        this.lnr1 = lnr1;
        this.segmentedProgressBar = segmentedProgressBar;
        this.rtl1 = rtl1;
        this.controlsBar = controlsBar;
        this.flashButton = flashButton;
        this.viewFinder = viewFinder;
        // The record icon changes with recording; the views hidden while recording are the flip,
        // gallery, close and next buttons; the text that opens the sound picker shows the sound title.
        this.recordButton = recordIcon;
        this.flipCameraButton = focusIcon;
        this.galleryButton = previewIcon;
        this.closeButton = controlsBar;
        this.nextButton = dimmedIcon;
        this.musicTitle = flashButton;
    }

    public abstract void setViewModel(@Nullable CameraRecordViewModel viewModel);

    /**
     * The view model CameraActivity hands over under its MusicPlayerViewModel type. It is the
     * CameraRecordViewModel the layout's expressions read, so it is bound as that.
     */
    public void setViewModel(@Nullable MusicPlayerViewModel viewModel) {
        this.playerViewModel = viewModel;
        if (viewModel instanceof CameraRecordViewModel) {
            setViewModel((CameraRecordViewModel) viewModel);
        }
    }
}
