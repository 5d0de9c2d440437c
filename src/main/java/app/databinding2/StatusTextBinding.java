/*
 * Abstract binding holding one TextView, taken from the constructor parameter follow and stored as
 * textView, and a nullable Boolean enabled flag that the abstract setEnabled is declared to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {

  @Bindable
  public Boolean mEnabled;

  public StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView follow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = follow;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @NonNull
  public final TextView textView;
}
