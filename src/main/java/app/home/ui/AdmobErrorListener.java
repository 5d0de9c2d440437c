/*
 * Reports ad load failures to the Android log. The numeric error code becomes the message under a
 * fixed tag.
 */
package app.home.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class AdmobErrorListener extends AdListener {
    public AdmobErrorListener(VideoFeedFragment videoFeedFragment) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Admob Ads Status", "" + errorCode);
    }
}
