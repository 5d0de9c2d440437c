/*
 * Adapts the data binding after-text-changed hook so the callback also gets the position fixed at
 * construction, letting one handler serve several fields.
 */
package app.listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PositionedTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public final PositionedTextCallback callback;
    /**
     * Final, so a recycled row needs a new watcher to report a different position.
     */
    public final int position;

    public interface PositionedTextCallback {
        void onTextChanged(int position, Editable text);
    }

    public PositionedTextWatcher(PositionedTextCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onTextChanged(position, s);
    }
}
