/*
 * Holds direct references to the six views of a segment item layout. The views are taken once at
 * construction and kept in final fields. There are no bound variables and no setters, so a
 * subclass only finds the views and passes them up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSegmentBinding extends ViewDataBinding {
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView childImage;
    public final android.widget.ImageView parentImage;
    public final android.widget.LinearLayout rootLayout;
    public final com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar progressBar;
    public final android.widget.TextView progressText;

    /**
     * Parameters come in a different order from the fields, and each is stored under its own
     * field, so the card argument becomes cardView and loutSegment becomes rootLayout.
     */
    public ItemSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                , @NonNull androidx.cardview.widget.CardView card
                , @NonNull android.widget.ImageView ivChild
                , @NonNull android.widget.ImageView ivParent
                , @NonNull android.widget.LinearLayout loutSegment
                , @NonNull com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar progressBar
                , @NonNull android.widget.TextView progressText
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = card;
        this.childImage = ivChild;
        this.parentImage = ivParent;
        this.rootLayout = loutSegment;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

}
