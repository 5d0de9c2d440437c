// Stand-in for ExoPlayer 2.11 AnalyticsCollector (obfuscated g.k.b.b.a1.a).
package g.k.b.b.a1;

import g.k.b.b.n1.f_2;

public class a {

    public a(f_2 clock) {
    }
}
