/*
 * Wires two click listeners onto a video player layout: the play listener goes to the fullscreen
 * image button and the close listener goes to the floating action button. The public constructor
 * gathers four views. The private one passes the player view to the superclass, stores the rest
 * and calls invalidateAll, so the first pass sets both listeners. Each setter stores its listener,
 * sets its own dirty bit under the lock and requests a rebind. executeBindings takes and clears
 * the bits and updates only the buttons whose bit, or the 0x4 full-invalidation bit, is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvetor.wowtok.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    /**
     * Only the player view is located by resource id; it lands in slot 3, which becomes the
     * superclass's PlayerView.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.player_view, 3);
    }

    public final FloatingActionButton fab_button;
    public final ImageView fullscreen_button;
    public final RelativeLayout root_layout;
    /**
     * Bits: 0x1 is the play listener, 0x2 the close listener and 0x4 invalidateAll. The value is
     * -1 until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 is the root layout, 1 the fullscreen button, 2 the floating
        // button and 3 the player view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlayerView) bindings[3]
            );
        this.root_layout = (RelativeLayout) bindings[0];
        this.root_layout.setTag(null);
        this.fullscreen_button = (ImageView) bindings[1];
        this.fullscreen_button.setTag(null);
        this.fab_button = (FloatingActionButton) bindings[2];
        this.fab_button.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.mCloseClickListener = closeClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which both masks in executeBindings include, so the
                // next pass resets both listeners.
                mDirtyFlags = 0x4L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener playClickListener = mPlayClickListener;
        View.OnClickListener closeClickListener = mCloseClickListener;
        // Mask 0x5 means the play bit or a full invalidation. Example: after only
        // setCloseClickListener the flags are 0x2, so 0x2 & 0x5 is 0 and the fullscreen button
        // keeps its listener, while 0x2 & 0x6 updates the floating button.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fullscreen_button.setOnClickListener(playClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.fab_button.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlayClickListener(View.OnClickListener playClickListener) {
        // A null listener is applied as is on the next pass, removing the fullscreen button's
        // handler.
        this.mPlayClickListener = playClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): playClickListener
        flag 1 (0x2L): closeClickListener
    flag mapping end*/
}
