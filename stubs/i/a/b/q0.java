// Stand-in for Branch ServerRequestQueue (obfuscated): a = clear. The stand-in sends no requests, so it stays empty.
package i.a.b;

import java.util.ArrayList;
import java.util.List;

public class q0 {
    private final List<Object> requests = new ArrayList<>();

    public void a() {
        requests.clear();
    }
}
