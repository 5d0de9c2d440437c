// Stand-in for CameraX's UseCaseGroup: the use cases bound to one lifecycle.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UseCaseGroup {

    public final Object mUseCasesLock = new Object();
    public final Set<UseCase> mUseCases = new LinkedHashSet<>();

    public Collection<UseCase> getUseCases() {
        synchronized (mUseCasesLock) {
            return new ArrayList<>(mUseCases);
        }
    }

    /** start(): nothing to switch on, as the cameras show nothing. */
    public void start() {
    }
}
