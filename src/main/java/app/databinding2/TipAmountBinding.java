package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetor.wowtok.R;

public class TipAmountBinding extends TripleLayoutBinding {

    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.lout_5, 1);
        sViewIds.put(R.id.lout_10, 2);
        sViewIds.put(R.id.lout_20, 3);
        sViewIds.put(R.id.tv_cancel, 4);
    }

    public TipAmountBinding(f.n.f_2 bindingComponent, View root) {
        // Count 5 covers slots 0 to 4. Slots 1 to 4 match sViewIds, and the base class receives
        // them in the order 2, 3, 1, 4.
        this(bindingComponent, root, p(bindingComponent, root, 5, null, sViewIds));
    }

    private TipAmountBinding(f.n.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4]);

        this.rootLayout = (LinearLayout)bindings[0];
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
     * Nothing to apply; this only clears the pending bits.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
