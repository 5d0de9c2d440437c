package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

import app.main.ImageBindingAdapters;


/**
 * Binding whose icon sits at position 1 and whose text view, mapped by id, sits at position 2;
 * only the icon is written in executeBindings().
 */
public class PhotoBindingImpl extends ImageTextBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the bindings index, and the constructor casts bindings[2] to TextView, so
        // both must change together.
        sViewsWithIds.put(R.id.img_url, 2);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout mRoot;

    public PhotoBindingImpl(DataBindingComponent component, View view) {
        // 3 is the bindings array length and must exceed the highest index read, 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // bindings holds the mapped views of the layout, indexed by binding position
    private PhotoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);

        this.iconView.setTag(null);

        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        mRoot = relativeLayout;

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything dirty; it lies inside the mask 3 that executeBindings() tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Always passes null; no bound data reaches the icon.
            ImageBindingAdapters.loadImage(this.iconView, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
