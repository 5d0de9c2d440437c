package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

public class HeaderBinding extends RelativeRootBinding {

    public long dirtyFlags = -1;

    public HeaderBinding(f.n.f_2 bindingComponent, View root) {
        // Only slot 0, the root RelativeLayout, exists, so the count is 1 and no id map is passed.
        super(bindingComponent, root, 0, (RelativeLayout) p(bindingComponent, root, 1, null, null)[0]);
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
     * Clears the pending bits; no values are bound.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
