// Stand-in for AndroidX LifecycleEventObserver: told each new state of an owner's lifecycle.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.State state);
}
