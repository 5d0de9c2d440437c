package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

public class PlaceholderBinding extends BaseBinding {

    /**
     * Starts with every bit set, so l() reports pending work until m() narrows it to the single
     * full-rebind bit 1.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public PlaceholderBinding(f.n.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = p(bindingComponent, root, 1, null, null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(f.n.o.a.dataBinding, this);
        this.m();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void m() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.v();
    }

    @Override
    public boolean q(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from data here; a rebind only clears the pending bits.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
