// Stand-in for AndroidX ViewModel.
package androidx.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }

    /** Called by the store when its owner is finished for good. */
    final void clear() {
        onCleared();
    }
}
