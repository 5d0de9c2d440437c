/*
 * Abstract binding for a verification screen that stores three images, a relative root and a
 * confirm button from the constructor, and keeps a TextFormViewModel and two click listeners as
 * variables. VerifyFormBinding implements the three setters, attaching clickListener1 to
 * confirmButton and clickListener2 to its own submit button during executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextFormViewModel;

public abstract class BaseVerifyBinding extends ViewDataBinding {

    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final RelativeLayout layoutRoot;
    public final ImageView imageThird;
    public final Button confirmButton;

    public TextFormViewModel viewModel;
    /**
     * Unassigned here; subclass setters store them and mark their dirty bits.
     */
    public View.OnClickListener clickListener1;
    public View.OnClickListener clickListener2;

    public BaseVerifyBinding(Object bindingComponent, View root, int id, ImageView imageFirst, ImageView imageSecond, RelativeLayout layoutRoot, ImageView imageThird, Button confirmButton) {
        super(bindingComponent, root, id);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutRoot = layoutRoot;
        this.imageThird = imageThird;
        this.confirmButton = confirmButton;
    }

    public abstract void setClickListener1(View.OnClickListener listener);

    public abstract void setViewModel(TextFormViewModel model);

    public abstract void setClickListener2(View.OnClickListener listener);
}
