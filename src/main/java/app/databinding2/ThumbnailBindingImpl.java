package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import g.k.b.d.g.a.wx1;

/**
 * Binding whose single image is written from constants only; it has no data variable.
 */
public class ThumbnailBindingImpl extends ThumbnailBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mRoot;

    public ThumbnailBindingImpl(f.n.f_2 component, View view) {
        // 2 is the bindings array length and no ids are mapped: 0 is the root, 1 the image.
        this(component, view, ViewDataBinding.p(component, view, 2, null, null));
    }

    private ThumbnailBindingImpl(f.n.f_2 component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(f.n.o.a.dataBinding, this);
        m();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void m() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        v();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean q(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only m() sets flags here, so the mask matches after m(); the arguments are always null
        // and false.
        if ((3 & dirtyFlags) != 0) {
            wx1.E0(this.mImage, null, false);
        }
    }
}
