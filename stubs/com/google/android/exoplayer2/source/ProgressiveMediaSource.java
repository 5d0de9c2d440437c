// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.source.ProgressiveMediaSource (the same class as g.k.b.b.i1.p): holds the URI and data source factory, loads nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource extends g.k.b.b.i1.p {

    ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        super(uri, dataSourceFactory, new g.k.b.b.f1.e_2(), new g.k.b.b.m1.t(), null, 1048576, null, null);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }
}
