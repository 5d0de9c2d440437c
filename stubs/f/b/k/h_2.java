// Stand-in for AndroidX AppCompatActivity (obfuscated name f.b.k.h_2; B = getSupportActionBar,
// G = onSupportNavigateUp), built on the FragmentActivity stand-in f.p.a.e_2.
package f.b.k;

public class h_2 extends f.p.a.e_2 {

    /** getSupportActionBar(): null when the window has no action bar. */
    public a B() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /** onSupportNavigateUp() */
    public boolean G() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return G() || super.onNavigateUp();
    }
}
