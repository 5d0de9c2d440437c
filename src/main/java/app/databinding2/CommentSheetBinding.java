/*
 * Binds the comment sheet's views to a CommentViewModel. emptyFlag and pageCounter are registered
 * as local fields 0 and 1, and their changes set dirty bits 0 and 1, while a new view model sets
 * 0x04 and invalidateAll sets 0x08. executeBindings recomputes only the outputs whose mask meets
 * the pending bits: the empty/content visibility, the list adapter and the count label. Typing in
 * commentInput flows back through a PositionedTextWatcher into onTextChanged, which copies the
 * text into the view model.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvetor.wowtok.R;

import app.adapters.CommentAdapter;
import app.listeners.PositionedTextWatcher;
import app.main.ApiClient;
import app.viewmodel.CommentViewModel;

public class CommentSheetBinding extends CommentSheetBindingBase implements PositionedTextWatcher.PositionedTextCallback {

    /**
     * Views without binding expressions take slots 6–11, and the root and the tagged views take
     * 0–5, for 12 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lout_count, 6);
        sViewsWithIds.put(R.id.img_close, 7);
        sViewsWithIds.put(R.id.lout_comment, 8);
        sViewsWithIds.put(R.id.refreshlout, 9);
        sViewsWithIds.put(R.id.lout_addComment, 10);
        sViewsWithIds.put(R.id.img_send, 11);
    }

    public final LinearLayout rootLayout;
    public final NestedScrollView commentScrollView;
    /**
     * Created once with index 1 and attached to commentInput only on a full-rebind pass.
     */
    public final TextViewBindingAdapter.AfterTextChanged commentTextListener;
    /**
     * Bit 0 is emptyFlag, bit 1 pageCounter, 0x04 a new view model and 0x08 a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x08.
     */
    public long dirtyFlags = -1L;

    public CommentSheetBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private CommentSheetBinding(DataBindingComponent component, View view,
                               Object[] objects) {
        // 2 is the count of observable local fields, matching ids 0 and 1 in onFieldChange.
        super(component, view, 2, (EditText) objects[5], (ImageView) objects[7], (ImageView) objects[11], (RelativeLayout) objects[10], (RelativeLayout) objects[8], (RelativeLayout) objects[6], (LinearLayout) objects[2], (RecyclerView) objects[4], (SmartRefreshLayout) objects[9], (TextView) objects[1]);
        this.commentInput.setTag(null);
        this.placeholderLayout.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.commentScrollView = (NestedScrollView) objects[3];
        this.commentScrollView.setTag(null);
        this.commentList.setTag(null);
        this.countText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.commentTextListener = new PositionedTextWatcher(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeEmptyFlag((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = onChangePageCounter((ObservableInt) object, fieldId);
                break;
            default:
                return false;
        }

        return changed;
    }

    private boolean onChangeEmptyFlag(ObservableBoolean observable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 0;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePageCounter(ObservableInt observable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x08L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(CommentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x04 falls in masks 12, 13 and 14, so a new view model refreshes the adapter, the
            // visibilities and the count. 31 is the property id announced.
            this.dirtyFlags |= 0x04L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.dirtyFlags;
            // Taken and cleared under the lock, so bits set during this pass trigger another pass.
            this.dirtyFlags = 0L;
        }

        CommentViewModel vm = this.viewModel;
        int placeholderVisibility = 0;
        CommentAdapter commentAdapter;
        int loadingVisibility;
        String countLabel;

        // 15 covers all four bits, and when none is set no view below is touched.
        if((flag & 15L) != 0L) {
            // The adapter is re-read only for a new view model or a full rebind (mask 12), and
            // emptyFlag or count changes leave it alone.
            commentAdapter = (flag & 12L) != 0L && vm != null ? vm.commentAdapter : null;

            long emptyFlags = flag & 13L;
            int shownWhenEmpty;
            if(emptyFlags != 0L) {
                ObservableBoolean emptyFlagState;
                if(vm != null) {
                    emptyFlagState = vm.emptyFlag;
                } else {
                    emptyFlagState = null;
                }
                updateRegistration(0, emptyFlagState);
                boolean isEmpty;
                if(emptyFlagState != null) {
                    isEmpty = emptyFlagState.get();
                } else {
                    isEmpty = false;
                }

                if(emptyFlags != 0L) {
                    if(isEmpty) {
                        flag |= 0x20L | 128L;
                    } else {
                        flag |= 0x10L | 64L;
                    }
                }

                // Example: isEmpty true gives placeholderLayout VISIBLE (0) and commentScrollView
                // GONE. False gives the placeholder GONE (8) and the scroll view VISIBLE, and a
                // missing view model counts as not empty.
                shownWhenEmpty = 8;
                loadingVisibility = isEmpty ? View.GONE : View.VISIBLE;
                if(isEmpty) {
                    shownWhenEmpty = 0;
                }
            } else {
                shownWhenEmpty = 0;
                loadingVisibility = 0;
            }

            if((flag & 14L) != 0L) {
                ObservableInt pageCounter;
                if (vm != null) {
                    pageCounter = vm.pageCounter;
                } else {
                    pageCounter = null;
                }
                updateRegistration(1, pageCounter);

                int pageCount = 0;
                if(pageCounter != null) {
                    pageCount = pageCounter.get();
                }

                // The count is formatted by ApiClient.formatCount, followed by a space and the
                // comments string. A missing view model or counter shows a count of 0.
                countLabel = ApiClient.formatCount(pageCount) + " " + this.countText.getResources().getString(R.string.comments);
                placeholderVisibility = shownWhenEmpty;
            } else {
                placeholderVisibility = shownWhenEmpty;
                countLabel = null;
            }
        } else {
            loadingVisibility = 0;
            countLabel = null;
            commentAdapter = null;
        }

        if((flag & 8L) != 0L) {
            // Attaches only the after-text-changed callback, with the before and on-change slots
            // left null.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, this.commentTextListener, null);
        }

        if((flag & 13L) != 0L) {
            this.placeholderLayout.setVisibility(placeholderVisibility);
            this.commentScrollView.setVisibility(loadingVisibility);
        }

        if((flag & 12L) != 0L) {
            this.commentList.setAdapter(commentAdapter);
        }

        if((flag & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countLabel);
        }
    }

    @Override
    public final void onTextChanged(int position, Editable e) {
        CommentViewModel vm = this.viewModel;
        boolean valueSet = vm != null ? true : false;

        if(valueSet) {
            vm.commentText = e.toString();
        }
    }
}
