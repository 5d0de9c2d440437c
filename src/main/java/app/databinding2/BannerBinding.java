/*
 * Abstract binding for a banner layout: final references to its frame, banner container and two
 * text views, set once by the constructor, plus a mutable view-model slot that implementations
 * fill through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BannerViewModel;

public abstract class BannerBinding extends ViewDataBinding {
    public final FrameLayout mFrame;
    public final RelativeLayout mLoutBanner;
    /**
     * Assigned by the implementing setViewModel and read at the start of each binding pass.
     */
    public BannerViewModel mViewModel;
    public final TextView mfirstText;
    public final TextView msecondText;

    public abstract void setViewModel(BannerViewModel viewModel);

    public BannerBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frame, RelativeLayout loutBanner, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldCount);
        this.mFrame = frame;
        this.mLoutBanner = loutBanner;
        this.mfirstText = firstText;
        this.msecondText = secondText;
    }
}
