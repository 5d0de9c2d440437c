// Stand-in for a small library class (obfuscated name g.j.b.a.b) whose nested listener interface b_2
// app.home.ui.ActivityRefHolder implements; the interface declares no methods.
package g.j.b.a;

public class b {

    public interface b_2 {
    }
}
