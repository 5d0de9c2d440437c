// Stand-in for ExoPlayer 2.11 DefaultDataSourceFactory (obfuscated g.k.b.b.m1.q): holds the user agent.
package g.k.b.b.m1;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public class q implements DataSource.Factory {

    private final String userAgent;

    public q(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
