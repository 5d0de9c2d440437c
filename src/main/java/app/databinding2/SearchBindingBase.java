/*
 * Declares the fields of a search screen binding. There are eight views: the search input, the
 * back and search icons, two layouts, two tab labels and a ViewPager. It also declares the
 * SearchResultsViewModel variable that setSearchState fills.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SearchResultsViewModel;

/**
 * Holds the search screen's views and its SearchResultsViewModel. The fields are final and set only
 * here, so subclasses must pass views in this parameter order.
 */
public abstract class SearchBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.LinearLayout typeLayout;
    /**
     * SearchBindingImpl gives this tab the theme colour when searchPage is 1 and the light text
     * colour otherwise.
     */
    @NonNull
    public final android.widget.TextView firstTab;
    /**
     * Gets the theme colour when searchPage is 0, so at most one tab is highlighted; a page value
     * other than 0 or 1 leaves both tabs light.
     */
    @NonNull
    public final android.widget.TextView secondTab;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    // variables
    public SearchResultsViewModel searchState;

    // methods
    public abstract void setSearchState(@Nullable SearchResultsViewModel state);

    public SearchBindingBase(Object _bindingComponent, View _root,
          int localFieldCount,  android.widget.EditText searchInput,  android.widget.ImageView backImage,  android.widget.ImageView searchImage,  android.widget.LinearLayout searchLayout,  android.widget.LinearLayout typeLayout,  android.widget.TextView firstTab,  android.widget.TextView secondTab,  androidx.viewpager.widget.ViewPager pager) {
        super(_bindingComponent, _root, localFieldCount);
        this.searchInput = searchInput;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.searchLayout = searchLayout;
        this.typeLayout = typeLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.pager = pager;
    }

}
