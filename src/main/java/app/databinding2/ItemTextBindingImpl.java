/*
 * Binds one LanguageItem to four text views. setItem stores the item, marks bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. When the item bit or the
 * full-rebind bit 0x2 is set, it reads four string fields and writes them out.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.LanguageItem;

public class ItemTextBindingImpl extends ItemTextBinding  {

    // dirty flags; starts with every bit set
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with no includes and no id map, so every slot is filled from the layout's
        // binding tags; those tags are cleared in the constructor once the views are held.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 go up as captionView and tagView; slots 0 to 2 are kept in this class.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        // The two inherited views have their tags cleared here because the ItemTextBinding
        // constructor only stores them.
        this.captionView.setTag(null);
        this.tagView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the mask 0x3, so the next pass writes all four texts even while
                // item is null.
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
        // 14: variable id of item
        if (14 == variableId) {
            setItem((LanguageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LanguageItem Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost to the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setItem call during the pass sets bits for the next pass rather than being cleared
            // with this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageItem item = this.item;
        java.lang.String itemTitleNullString = null;
        java.lang.String itemSubtitleNullString = null;
        java.lang.String itemImageUrlNullString = null;
        java.lang.String itemCodeNullString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so every text view is given null.
                if (item != null) {
                    // read item.title
                    itemTitleNullString = item.title;
                    // read item.subtitle
                    itemSubtitleNullString = item.subtitle;
                    // read item.imageUrl
                    itemImageUrlNullString = item.imageUrl;
                    // read item.code
                    itemCodeNullString = item.code;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing is as follows: subtitleView shows item.imageUrl, titleView shows
            // item.title, captionView shows item.code and tagView shows item.subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemImageUrlNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, itemCodeNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, itemSubtitleNullString);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
