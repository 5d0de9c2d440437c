/*
 * Binds a search bar to a SearchViewModel and a click listener. Three ObservableBoolean fields on
 * the model drive the UI. buttonVisible shows or hides the search button, cancelVisible switches
 * its text between cancel and search, and iconVisible swaps the input field for the clear button.
 * Each field is registered as a local field, so a change reaches onFieldChange, which sets one
 * dirty bit. executeBindings then recomputes only the views that depend on that bit. Edits in the
 * input reach the model through onTextChanged.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetor.wowtok.R;

import app.listeners.PositionedTextWatcher;
import app.viewmodel.SearchViewModel;

public class SearchBarBinding extends SearchBarBindingBase implements PositionedTextWatcher.PositionedTextCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        SearchBarBinding.sViewsWithIds.put(R.id.line, 4);
        SearchBarBinding.sViewsWithIds.put(R.id.my_layout, 5);
        SearchBarBinding.sViewsWithIds.put(R.id.lout_search, 6);
        // Slots 1, 2 and 3 (clear button, input and search button) are found through their tags.
        SearchBarBinding.sViewsWithIds.put(R.id.frame, 7);
    }

    public final ImageView clearButton;
    /**
     * The watcher is created once in the constructor and is attached to the input only on a full
     * invalidation.
     */
    public final TextViewBindingAdapter.AfterTextChanged textWatcher;
    public final RelativeLayout rootLayout;
    /**
     * Bit meanings: 0x1 is buttonVisible, 0x2 is cancelVisible, 0x4 is iconVisible, 0x8 is the
     * click listener, 0x10 is the view model, and 0x20 is a full invalidation.
     */
    public long dirtyFlags = -1L;

    public SearchBarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, SearchBarBinding.sViewsWithIds));
    }

    private SearchBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count of 3 matches the three ObservableBoolean registrations with ids 0,
        // 1 and 2.
        super(bindingComponent, root, 3, (EditText) bindings[2], (FrameLayout) bindings[7], (View) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (Button) bindings[3]);
        this.searchInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (ImageView) bindings[1];
        this.clearButton.setTag(null);
        this.searchButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The watcher is given this binding as its callback, with position 0x1.
        this.textWatcher = new PositionedTextWatcher(this, 0x1);
        this.invalidateAll();
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x8 only causes the listener to be reapplied to clearButton.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of every observable mask, so a new model re-reads and re-registers
            // all three booleans.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidation recomputes
            // every view and also attaches the text watcher.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int branch) {
        // localFieldId matches the id passed to updateRegistration: 0 for buttonVisible, 1 for
        // cancelVisible and 2 for iconVisible. Each id maps to its own dirty bit. Only branch 0
        // marks the binding dirty, and returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                ObservableBoolean isCancel = (ObservableBoolean) object;
                if (branch == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final ObservableBoolean isCancel = (ObservableBoolean) object;
                if (branch == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final ObservableBoolean isCancel = (ObservableBoolean) object;
                if (branch == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onTextChanged(final int position, final Editable editable) {
        final SearchViewModel viewModel = this.viewModel;
        // When no model is set, the edit is dropped.
        if (viewModel != null) {
            viewModel.onSearchTextChanged(editable);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final SearchViewModel viewModel = this.viewModel;

        int searchButtonvisibilty = 0;
        String searchButtonText = null;
        int clearButtonVisibilty = 0;
        int searchVisibilty = 0;
        // 0x37 is the union of the three sub-masks below, so this block is skipped when only the
        // click listener changed.
        if ((dirtyFlags & 0x37L) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableBoolean buttonVisible = null;
                if (viewModel != null) {
                    buttonVisible = viewModel.buttonVisible;
                }
                // Registering again on each pass moves the listener to the current model's field,
                // and a null field removes the registration.
                this.updateRegistration(0, buttonVisible);
                // A missing model or field counts as false, which hides the button.
                final boolean isButtonVisible = buttonVisible != null && buttonVisible.get();
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    if (isButtonVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (!isButtonVisible) {
                    // Otherwise the button stays VISIBLE.
                    searchButtonvisibilty = View.GONE;
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableBoolean cancelVisible = null;
                if (viewModel != null) {
                    cancelVisible = viewModel.cancelVisible;
                }
                this.updateRegistration(0x1, cancelVisible);
                final boolean isCancelVisible = cancelVisible != null && cancelVisible.get();
                if ((dirtyFlags & 0x32L) != 0x0L) {
                    if (isCancelVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                int searchButtonTextId;
                if (isCancelVisible) {
                    searchButtonTextId = R.string.cancel;
                } else {
                    searchButtonTextId = R.string.search;
                }
                // For example, cancelVisible set to true gives the cancel string, while false or a
                // missing field gives the search string.
                searchButtonText = this.searchButton.getResources().getString(searchButtonTextId);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableBoolean iconVisible = null;
                if (viewModel != null) {
                    iconVisible = viewModel.iconVisible;
                }
                this.updateRegistration(0x2, iconVisible);
                final boolean isIconVisible = iconVisible != null && iconVisible.get();
                if ((dirtyFlags & 0x34L) != 0x0L) {
                    if (isIconVisible) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // For example, iconVisible set to true hides searchInput and shows clearButton,
                // and false does the reverse. Exactly one of the two is visible at a time.
                clearButtonVisibilty = isIconVisible ? View.VISIBLE : View.GONE;
                searchVisibilty = isIconVisible ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            this.searchInput.setVisibility(searchVisibilty);
            this.clearButton.setVisibility(clearButtonVisibilty);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // Only the after-text-changed hook is supplied. The nulls leave the before, on-change
            // and attribute hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, this.textWatcher, null);
        }
        // Mask 0x28 matches either a new listener or a full invalidation.
        if ((dirtyFlags & 0x28L) != 0x0L) {
            this.clearButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.searchButton, searchButtonText);
        }
        // Mask 0x31 matches a buttonVisible change, a new model or a full invalidation.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.searchButton.setVisibility(searchButtonvisibilty);
        }
    }
}
