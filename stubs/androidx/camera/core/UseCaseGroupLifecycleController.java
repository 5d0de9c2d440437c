// Stand-in for CameraX's UseCaseGroupLifecycleController (real class name, obfuscated members): starts its use
// case group (nothing to switch on, as the cameras show nothing) and drops itself when it is destroyed.
package androidx.camera.core;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import f.e.b.p2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class UseCaseGroupLifecycleController implements LifecycleEventObserver {

    /** mUseCaseGroupLock */
    public final Object a = new Object();
    /** mUseCaseGroup */
    public final p2 b;
    /** mLifecycle */
    public final LifecycleRegistry c;
    private final Runnable onDestroyed;

    public UseCaseGroupLifecycleController(LifecycleRegistry lifecycle, p2 group, Runnable onDestroyed) {
        this.c = lifecycle;
        this.b = group;
        this.onDestroyed = onDestroyed;
        lifecycle.addObserver(this);
    }

    /** getUseCaseGroup */
    public p2 e() {
        synchronized (a) {
            return b;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.State state) {
        if (state == Lifecycle.State.DESTROYED) {
            c.removeObserver(this);
            onDestroyed.run();
        }
    }
}
