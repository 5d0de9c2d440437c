// Stand-in for mp4parser Movie (obfuscated g.l.a.e.d_2): field b = the tracks, a(track) = addTrack.
package g.l.a.e;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    public List<g_2> b = new ArrayList<>();

    public void a(g_2 track) {
        b.add(track);
    }
}
