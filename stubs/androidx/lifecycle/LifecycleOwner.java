// Stand-in for AndroidX LifecycleOwner.
package androidx.lifecycle;

public interface LifecycleOwner {
    f.s.f_2 getLifecycle();
}
