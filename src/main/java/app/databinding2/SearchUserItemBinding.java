/*
 * Declares an abstract binding for a user search result row, holding its container layout and name
 * text, plus a user field that subclasses fill through setUser.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchUserItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView nameText;

    public SearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container,
                                    TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setUser(com.alvetor.wowtok.model.user.SearchUser.User user);

    public com.alvetor.wowtok.model.user.SearchUser.User user;
}
