/*
 * Abstract binding base for a privacy screen. It holds the privacy and terms text views and three
 * click-listener variables, and leaves to a subclass the setters that store each listener and
 * trigger a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView privacyText;
    @NonNull
    public final android.widget.TextView termsText;
    // variables
    public View.OnClickListener privacyListener;
    public View.OnClickListener closeListener;
    public View.OnClickListener termsListener;

    // methods
    public abstract void setPrivacyListener(@Nullable View.OnClickListener listener);
    public abstract void setTermsListener(@Nullable View.OnClickListener listener);
    public abstract void setCloseListener(@Nullable View.OnClickListener listener);

    /**
     * Only the two text views are taken here; the listeners stay null until their setters run.
     */
    public PrivacyBindingBase(Object _bindingComponent, View _root,
          int localFieldCount,  android.widget.TextView privacyText,  android.widget.TextView termsText) {
        super(_bindingComponent, _root, localFieldCount);
        this.privacyText = privacyText;
        this.termsText = termsText;
    }

}
