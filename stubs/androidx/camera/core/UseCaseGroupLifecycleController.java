// Stand-in for CameraX's UseCaseGroupLifecycleController: starts its use
// case group (nothing to switch on, as the cameras show nothing) and drops itself when it is destroyed.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class UseCaseGroupLifecycleController implements LifecycleEventObserver {

    public final Object mUseCaseGroupLock = new Object();
    public final UseCaseGroup mUseCaseGroup;
    public final LifecycleRegistry mLifecycle;
    private final Runnable onDestroyed;

    public UseCaseGroupLifecycleController(LifecycleRegistry lifecycle, UseCaseGroup group, Runnable onDestroyed) {
        this.mLifecycle = lifecycle;
        this.mUseCaseGroup = group;
        this.onDestroyed = onDestroyed;
        lifecycle.addObserver(this);
    }

    public UseCaseGroup getUseCaseGroup() {
        synchronized (mUseCaseGroupLock) {
            return mUseCaseGroup;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.State state) {
        if (state == Lifecycle.State.DESTROYED) {
            mLifecycle.removeObserver(this);
            onDestroyed.run();
        }
    }
}
