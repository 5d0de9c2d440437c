package app.databinding2;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.PositionedTextWatcher;
import app.viewmodel.SearchResultsViewModel;

import com.alvetor.wowtok.R;

/**
 * Binds the search screen. It colours the two tabs from searchState.searchPage and reloads the
 * active tab on each edit of the search field.
 */
public class SearchBindingImpl extends SearchBindingBase implements PositionedTextWatcher.PositionedTextCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lout_search, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.img_search, 6);
        sViewsWithIds.put(R.id.lout_type, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged searchWatcher;

    /**
     * Bit 1 means searchPage reported a change, bit 2 means a new searchState, and bit 4 is what
     * invalidateAll() sets. Mask 7 covers all three.
     */
    public long dirtyFlags = -1L;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 where the other bindings pass 0, because onFieldChange() handles local field 0, the
        // searchPage object.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        this.searchInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.searchWatcher = new PositionedTextWatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int firstTabColor = 0;
        int secondTabColor = 0;
        int pageValue = 0;
        boolean secondSelected = false;
        boolean firstSelected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchResultsViewModel state = this.searchState;
        ObservableInt searchPage = null;


        // A new state, a change inside searchPage, or the value from invalidateAll() all recolour the tabs.
        if ((dirtyFlags & 7) != 0) {



            if (state != null) {
                    // read state.searchPage
                    searchPage = state.searchPage;
            }
            // Runs even when searchPage is null, so slot 0 always refers to the page of the
            // current state.
            updateRegistration(0, searchPage);


            // With no state or no page, pageValue stays 0, which highlights the second tab.
            if (searchPage != null) {
                    pageValue = searchPage.get();
            }


            // Page 0 selects the second tab and page 1 the first. Any other value leaves both tabs
            // in the light colour.
            secondSelected = (pageValue) == (0);
            firstSelected = (pageValue) == (1);
            if ((dirtyFlags & 7) != 0) {
                if(firstSelected) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if(secondSelected) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }


                // the selected tab uses the theme color, the other one the light text color
                firstTabColor = firstSelected ? ViewDataBinding.getColorFromResource(firstTab, R.color.colorTheme) : ViewDataBinding.getColorFromResource(firstTab, R.color.color_text_light);
                secondTabColor = secondSelected ? ViewDataBinding.getColorFromResource(secondTab, R.color.colorTheme) : ViewDataBinding.getColorFromResource(secondTab, R.color.color_text_light);
        }
        // The watcher is attached only on bit 4; setSearchState does not reattach it.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, this.searchWatcher, null);
        }
        if ((dirtyFlags & 7) != 0) {
            this.firstTab.setTextColor(firstTabColor);
            this.secondTab.setTextColor(secondTabColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int callbackId, Editable s) {
        // localize variables for thread safety
        // searchState != null
        boolean hasState = false;
        // searchState
        SearchResultsViewModel state = this.searchState;


        hasState = (state) != (null);
        // Edits made while no state is bound are dropped.
        if (hasState) {



            // Stores the text in state.query and keeps a local copy for the video list.
            String query = state.query = s.toString();
            // Page 1 (users) restarts its list at offset 0. Any other page value resets the videos
            // and copies the query into the video list (the player's keyword) before loading.
            if (state.searchPage.get() == 1) {
                state.searchOffset = 0;
                state.searchUsers(false);
            } else {
                state.videoOffset = 0;
                state.videoList.query = query;
                state.loadVideos(false);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0l;
        }
    }

    @Override
    public void setSearchState(@Nullable SearchResultsViewModel SearchState) {
        this.searchState = SearchState;
        synchronized (this) {
            // Set under the same lock executeBindings() uses to read and clear the flags.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchPage(((ObservableInt) object), fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the tabs dirty. Any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeSearchPage(ObservableInt searchPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
