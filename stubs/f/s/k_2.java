// Stand-in for AndroidX LifecycleRegistry (obfuscated name f.s.k_2): holds the state and tells observers.
package f.s;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class k_2 extends f_2 {

    /** mState */
    public f_2.b b_3 = f_2.b.INITIALIZED;
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public k_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
            observer.onStateChanged(owner, b_3);
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    @Override
    public f_2.b getCurrentState() {
        return b_3;
    }

    public void setCurrentState(f_2.b state) {
        if (b_3 == state) {
            return;
        }
        b_3 = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, state);
        }
        if (state == f_2.b.DESTROYED) {
            observers.clear();
        }
    }
}
