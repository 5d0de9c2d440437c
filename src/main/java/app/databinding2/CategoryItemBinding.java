/*
 * Binds one music-category row: a Musics.Category supplies the TextView text and the nested
 * RecyclerView's adapter, and a click listener is put on the inner LinearLayout. Setters OR bits
 * into mDirtyFlags (1 category, 2 listener, 4 invalidateAll) and request a rebind. executeBindings
 * clears the bits under the lock and applies only the parts whose bits were set, so changing the
 * listener does not reload the list.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.model.music.Musics;

import app.adapters.ImageListAdapter;

public class CategoryItemBinding extends ItemMusicCategoryBinding {

    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    @NonNull
    public final LinearLayout mboundView2;
    public long mDirtyFlags = -1L;

    public CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root, the name text, the clickable layout and the RecyclerView in
        // slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3]);
        // Same value the field initializer gives; invalidateAll below narrows it to bit 4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies in both masks 5 and 6, so the next bind sets text, adapter and listener
            // together.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so there is never anything to react
        // to here.
        return false;
    }

    @Override
    public void setCategory(@Nullable Musics.Category category) {
        this.category = category;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Musics.Category category = this.category;
        View.OnClickListener clickListener = this.clickListener;
        ImageListAdapter noAdapter = null;
        String name = null;
        // Mask 5 is the category bit plus invalidateAll; a null category clears both the text and
        // the adapter.
        long categoryDirty = 5L & dirtyFlags;
        ImageListAdapter imageListAdapter;
        if (categoryDirty != 0L) {
            Object adapter;

            if (category != null) {
                name = category.getSoundCategoryName();
                adapter = category.getAdapter();
            } else {
                adapter = null;
                name = null;
            }

            // The value from getAdapter is cast to ImageListAdapter, so any other non-null type
            // throws ClassCastException during the bind.
            imageListAdapter = adapter != null ? (ImageListAdapter) adapter : noAdapter;
        } else {
            imageListAdapter = null;
        }
        // Mask 6 is the listener bit plus invalidateAll; a null listener removes the click handler
        // from the layout.
        long clickDirty = dirtyFlags & 6L;
        if (categoryDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
            this.recyclerView.setAdapter(imageListAdapter);
        }

        if (clickDirty != 0L) {
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
}
