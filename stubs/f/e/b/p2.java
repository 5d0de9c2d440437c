// Stand-in for CameraX's UseCaseGroup (obfuscated name f.e.b.p2): the use cases bound to one lifecycle.
package f.e.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class p2 {

    /** mUseCasesLock */
    public final Object b = new Object();
    /** mUseCases */
    public final Set<i2> c = new LinkedHashSet<>();

    /** getUseCases */
    public Collection<i2> c() {
        synchronized (b) {
            return new ArrayList<>(c);
        }
    }

    /** start(): the group's use cases go online on their cameras. */
    public void d() {
        for (i2 useCase : c()) {
            for (m_2 camera : useCase.a_4) {
                camera.online.add(useCase);
            }
        }
    }

    /** stop(): the group's use cases go offline. */
    public void stop() {
        for (i2 useCase : c()) {
            for (m_2 camera : useCase.a_4) {
                camera.online.remove(useCase);
            }
        }
    }
}
