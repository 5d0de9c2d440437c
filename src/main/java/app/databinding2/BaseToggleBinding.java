/*
 * Abstract binding for a layout with a relative root, two linear sections and two text views. It
 * exposes each of the four inner views under two field names and holds one Boolean variable set
 * through setFlag.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseToggleBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final TextView labelText;
    public final TextView subtitleText;
    // The names SendResultBinding uses for the same views.
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Nullable Boolean; only subclasses assign it through setFlag.
     */
    public Boolean flag;

    public BaseToggleBinding(Object bindingComponent, View root, int id, RelativeLayout rootLayout, LinearLayout layoutFirst, LinearLayout layoutSecond, TextView labelText, TextView subtitleText) {
        super(bindingComponent, root, id);
        this.rootLayout = rootLayout;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        // Both names point at the same view objects, so a change made through either name affects
        // the same widget.
        this.linearLayout3 = layoutFirst;
        this.linearLayout4 = layoutSecond;
        this.title = labelText;
        this.subtitle = subtitleText;
    }

    public abstract void setFlag(Boolean flag);
}
