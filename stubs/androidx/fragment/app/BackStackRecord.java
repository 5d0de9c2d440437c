// Stand-in for AndroidX BackStackRecord: a transaction bound to its manager.
package androidx.fragment.app;

final class BackStackRecord extends FragmentTransaction {

    final FragmentManagerImpl manager;
    boolean committed;
    int index = -1;

    BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    /** The back stack index when added to the back stack, else -1. */
    @Override
    public int commit() {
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
