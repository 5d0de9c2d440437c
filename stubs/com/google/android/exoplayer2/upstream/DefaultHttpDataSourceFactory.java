// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory (reads nothing).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    /**
     * Ignores both arguments and opens no HTTP connection.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }
}
