// Stand-in for ExoPlayer 2.11 ExoDatabaseProvider; keeps no database.
package com.google.android.exoplayer2.database;

import android.content.Context;

public class ExoDatabaseProvider {

    public ExoDatabaseProvider(Context context) {
    }
}
