/*
 * Binds a layout whose root view is a RecyclerView and picks that list's adapter from the
 * ContentTypeState given to setContent. setContent sets bit 0x1 in mDirtyFlags and invalidateAll
 * sets 0x2, and each requests a rebind; executeBindings later takes and clears those bits under
 * the object lock and installs the video or image adapter held by the content.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageListAdapter;
import app.viewmodel.ContentTypeState;

public class ContentListBinding extends ContentBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so a
     * first bind is pending before any content arrives.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public ContentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is mapped and slot 0 is the root itself, so the RecyclerView is the layout's
        // root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContent(ContentTypeState content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the pending bits in one locked step, so a setter running during
        // this pass marks a new bind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentTypeState content = this.content;
        boolean isVideo = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null content counts as type 0, so only type 1 selects the video adapter; type 2 or
            // null content both take the image path.
            if ((content != null ? content.type : 0) == 1) {
                isVideo = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isVideo) {
                    // Bits 0x8 and 0x4 record which branch was taken, so only the matching adapter
                    // below is read from the content.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        RecyclerView.Adapter tmlcSetAdapter = null;
        // With null content both candidates are null, so the RecyclerView's adapter is cleared.
        ImageListAdapter tmlcSetAdapterImage = (dirtyFlags & 0x4L) != 0 && content != null ? content.imageAdapter : null;
        ImageListAdapter tmlcSetAdapterVideo = (dirtyFlags & 0x8L) != 0 && content != null ? content.videoAdapter : null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (isVideo) {
                tmlcSetAdapter = tmlcSetAdapterVideo;
            } else {
                tmlcSetAdapter = tmlcSetAdapterImage;
            }
        }
        // The adapter is set again on each content change or full refresh, even when the same
        // adapter object is passed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(tmlcSetAdapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
