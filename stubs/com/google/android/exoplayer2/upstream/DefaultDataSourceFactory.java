// Stand-in for ExoPlayer 2.11 DefaultDataSourceFactory; reads nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;


public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
