// Stand-in for AndroidX Lifecycle (obfuscated name f.s.f_2): the lifecycle states and their observers.
package f.s;

public abstract class f_2 {

    /** Lifecycle.State */
    public enum b {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(b state) {
            return compareTo(state) >= 0;
        }
    }

    public abstract void addObserver(androidx.lifecycle.LifecycleEventObserver observer);

    public abstract void removeObserver(androidx.lifecycle.LifecycleEventObserver observer);

    public abstract b getCurrentState();
}
