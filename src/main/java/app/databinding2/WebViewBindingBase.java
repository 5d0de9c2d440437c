/*
 * Base class for the web view screen binding. It stores the back image, header layout and WebView
 * passed in at construction as public final fields that callers use directly, and binds nothing
 * itself.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final ImageView backImage;
    public final RelativeLayout headerLayout;
    public final WebView webView;

    public WebViewBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final ImageView backImage, final RelativeLayout headerLayout, final WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.webView = webView;
    }

}
