// Stand-in for AndroidX FragmentManager (obfuscated name f.p.a.j_2; a = beginTransaction, d = popBackStack).
// The real-named androidx.fragment.app.FragmentManager extends it, and f.p.a.k_2 implements both.
package f.p.a;

public abstract class j_2 {

    /** beginTransaction() */
    public abstract s a();

    /** popBackStack(): pops the top back stack entry when pending actions next run. */
    public abstract void d();
}
