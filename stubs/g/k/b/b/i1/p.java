// Stand-in for ExoPlayer 2.11 ProgressiveMediaSource (obfuscated g.k.b.b.i1.p; the real-named class extends it): holds the media URI, loads nothing.
package g.k.b.b.i1;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class p implements MediaSource {

    private final Uri uri;

    public p(Uri uri, DataSource.Factory dataSourceFactory, g.k.b.b.f1.e_2 extractorsFactory,
             g.k.b.b.m1.t loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
             Object tag, Object unused) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
