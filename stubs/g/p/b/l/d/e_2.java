// Stand-in for Transcoder MultiResizer (obfuscated g.p.b.l.d.e_2): field a = its resizers (add = addResizer).
package g.p.b.l.d;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements c {

    public final List<c> a = new ArrayList<>();
}
