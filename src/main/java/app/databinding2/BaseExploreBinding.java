/*
 * Abstract binding for an explore item layout. It holds final references to an image, two linear
 * sections, a relative root and two text views, plus two variable slots that subclasses fill
 * through setData and setViewModel. The constructor only passes the binding component, root and id
 * to ViewDataBinding and stores the given views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.Explore;

import app.adapters.HashtagAdapter;

public abstract class BaseExploreBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout layoutTop;
    public final RelativeLayout layoutRoot;
    public final LinearLayout layoutBottom;
    public final TextView countText;
    public final TextView commentText;

    /**
     * These are assigned only by subclass setters; nothing in this abstract class reads them.
     */
    public Explore.Data exploreData;
    public HashtagAdapter viewModel;

    public BaseExploreBinding(Object bindingComponent, View root, int id, ImageView imageView, LinearLayout layoutTop, RelativeLayout layoutRoot, LinearLayout layoutBottom, TextView countText, TextView commentText) {
        super(bindingComponent, root, id);
        this.imageView = imageView;
        this.layoutTop = layoutTop;
        this.layoutRoot = layoutRoot;
        this.layoutBottom = layoutBottom;
        this.countText = countText;
        this.commentText = commentText;
    }

    public abstract void setData(Explore.Data data);

    public abstract void setViewModel(HashtagAdapter adapter);
}
