/*
 * Builds the search screen binding from its view tree and keeps the result list's adapter in step
 * with the view model. setViewModel stores the model, marks bit 0x1 and requests a rebind.
 * executeBindings then reads the adapter from the model and installs it. The full-rebind bit 0x2
 * set by invalidateAll triggers the same path, so an adapter is set once at construction even
 * before any model is given.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

import app.adapters.SearchAdapter;
import app.viewmodel.ExploreViewModel;

/**
 * Binding for the search screen. Its single expression sets resultList's adapter from
 * viewModel.exploreList.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    /**
     * Eight ids go to slots 2 to 9. Slot 0, the root, and slot 1, the RecyclerView, are not mapped
     * by id and have their tags cleared in the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.lout_search, 2);
        VIEW_ID_MAP.put(R.id.et_search, 3);
        VIEW_ID_MAP.put(R.id.img_search, 4);
        VIEW_ID_MAP.put(R.id.img_qr, 5);
        VIEW_ID_MAP.put(R.id.scrollView, 6);
        VIEW_ID_MAP.put(R.id.lout_poster, 7);
        VIEW_ID_MAP.put(R.id.img_banner, 8);
        VIEW_ID_MAP.put(R.id.refreshlout, 9);
    }
    // dirty flags; starts with every bit set
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;

    public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 3 is the EditText,
        // slot 8 the img_banner view and slot 1 the RecyclerView.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        // Makes the binding retrievable from the root view through the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: variable id of viewModel
        if (31 == variableId) {
            setViewModel((ExploreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExploreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Set under the lock so the bit is not lost to the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()  {
        // The flags are copied and reset under the lock, so a setViewModel call during the pass
        // marks the next pass instead.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchAdapter viewModelAdapter = null;
        ExploreViewModel viewModel = this.viewModel;

        // 0x3 covers the model bit and the full-rebind bit. For example, right after construction
        // the flags are 0x2 and viewModel is null, so setAdapter(null) runs. After setViewModel
        // the flags are 0x1, and the model's exploreList is installed.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.exploreList
            if (viewModel != null) {
                // Only the adapter reference is read. onFieldChange observes nothing, so a later
                // change to viewModel.exploreList shows only after setViewModel or invalidateAll.
                viewModelAdapter = viewModel.exploreList;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewModel, or a null exploreList, removes any current adapter from the list.
            this.resultList.setAdapter(viewModelAdapter);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
