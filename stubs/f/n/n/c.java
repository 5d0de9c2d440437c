// Stand-in for AndroidX data binding's TextViewBindingAdapter.AfterTextChanged under its obfuscated name f.n.n.c.
// Its implementer (app.listeners.PositionedTextWatcher) declares no method, so afterTextChanged has a default.
package f.n.n;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public interface c extends TextViewBindingAdapter.AfterTextChanged {

    @Override
    default void afterTextChanged(Editable s) {
    }
}
