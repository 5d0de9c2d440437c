/*
 * Holds a category row's list view for a subclass binding. The constructor stores only the
 * RecyclerView. The category and clickListener fields are not written here and stay null until a
 * subclass or caller sets them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.model.music.Musics;

/**
 * Base binding of one music category row (item_music_category): the category's sound list.
 */
public abstract class ItemMusicCategoryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public Musics.Category category;
    public View.OnClickListener clickListener;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    public ItemMusicCategoryBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setCategory(@Nullable Musics.Category category);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
