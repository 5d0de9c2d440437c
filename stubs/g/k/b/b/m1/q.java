// Stand-in for ExoPlayer 2.11 DefaultDataSourceFactory (obfuscated g.k.b.b.m1.q); reads nothing.
package g.k.b.b.m1;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public class q implements DataSource.Factory {

    public q(Context context, String userAgent) {
    }
}
