/*
 * Base class for the search bar binding. It holds the six views passed in at construction and two
 * bound variables, clickListener and viewModel. Their setters are left to a subclass, which marks
 * them dirty and schedules a rebind. The subclass reads both fields in executeBindings and reads
 * viewModel again whenever the text changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SearchViewModel;

public abstract class SearchBarBindingBase extends ViewDataBinding {

    public final Button searchButton;
    public final FrameLayout frameLayout;
    public final EditText searchInput;
    public final View dividerLine;
    public final LinearLayout loutSearch;
    public final LinearLayout myLayout;
    /**
     * The subclass applies this listener to the clear button, not to the search button.
     */
    public View.OnClickListener clickListener;
    /**
     * Supplies the three visibility flags and receives text edits from the input.
     */
    public SearchViewModel viewModel;

    public SearchBarBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final EditText searchInput, final FrameLayout frameLayout, final View dividerLine, final LinearLayout loutSearch, final LinearLayout myLayout, final Button searchButton) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.frameLayout = frameLayout;
        this.dividerLine = dividerLine;
        this.loutSearch = loutSearch;
        this.myLayout = myLayout;
        this.searchButton = searchButton;
    }

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setViewModel(final SearchViewModel viewModel);

}
