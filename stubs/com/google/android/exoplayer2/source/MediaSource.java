// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.source.MediaSource; the stand-in source only holds its media URI (getUri) and loads nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    /** The media URI this source was made for, as given (not mapped, not opened). */
    Uri getUri();
}
