// Stand-in for AndroidX BackStackRecord (obfuscated name f.p.a.a): a transaction bound to its manager.
package f.p.a;

import androidx.fragment.app.FragmentTransaction;

public class a extends FragmentTransaction {

    final k_2 manager;
    boolean committed;
    int index = -1;

    public a(k_2 manager) {
        this.manager = manager;
    }

    /** commit(): the back stack index when added to the back stack, else -1. */
    @Override
    public int d() {
        markCommitted();
        if (addToBackStack) {
            index = manager.allocBackStackIndex();
        }
        manager.enqueue(() -> manager.executeRecord(this));
        return index;
    }

    @Override
    public void commitNow() {
        markCommitted();
        if (addToBackStack) {
            index = manager.allocBackStackIndex();
        }
        manager.executeRecord(this);
    }

    private void markCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }
}
