/*
 * Abstract base for ScannerActivityBinding that holds four views: thumbnail receives the img_back
 * view, avatar receives img_qr, rootLayout holds the header RelativeLayout, and codeScannerView
 * holds the scanner. It declares no data variables, so the subclass has nothing to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

public abstract class ScannerBinding extends ViewDataBinding {

    public final ImageView thumbnail;

    public final ImageView avatar;

    public final RelativeLayout rootLayout;

    public final CodeScannerView codeScannerView;


    public ScannerBinding(Object bindingComponent, View root, int localFieldCount,
                          ImageView thumbnail, ImageView avatar, RelativeLayout rootLayout, CodeScannerView codeScannerView) {
        super(bindingComponent, root, localFieldCount);

        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.codeScannerView = codeScannerView;
    }

}
