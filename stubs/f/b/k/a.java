// Stand-in for AndroidX ActionBar (obfuscated name f.b.k.a; f = hide): wraps the framework action bar.
package f.b.k;

public class a {

    private final android.app.ActionBar actionBar;

    public a(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** hide() */
    public void f() {
        actionBar.hide();
    }
}
