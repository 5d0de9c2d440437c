package app.home.ui;

import android.util.Log;

import g.k.b.d.a.c;

/**
 * Only logs the error code. The fragment passed in is not stored.
 */
public class AdmobErrorListener extends c {
    public AdmobErrorListener(VideoFeedFragment videoFeedFragment) {
    }

    @Override
    public void c(int errorCode) {
        Log.e("Admob Ads Status", "" + errorCode);
    }
}
