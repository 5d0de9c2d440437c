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

    /** start(): nothing to switch on, as the cameras show nothing. */
    public void d() {
    }
}
