/*
 * Abstract binding base for a terms dialog. It holds the cancel, positive, privacy and terms text
 * views as final fields, set once by the constructor, and has no bound variables or setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView positiveText;
    @NonNull
    public final android.widget.TextView privacyText;
    @NonNull
    public final android.widget.TextView termsText;

    /**
     * TermsBindingImpl fills the four parameters from slots 3, 4, 2 and 1.
     */
    public TermsBindingBase(Object _bindingComponent, View _root,
          int localFieldCount,  android.widget.TextView cancelText,  android.widget.TextView positiveText,  android.widget.TextView privacyText,  android.widget.TextView termsText) {
        super(_bindingComponent, _root, localFieldCount);
        this.cancelText = cancelText;
        this.positiveText = positiveText;
        this.privacyText = privacyText;
        this.termsText = termsText;
    }

}
