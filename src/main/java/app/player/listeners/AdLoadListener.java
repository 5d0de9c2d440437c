/*
 * Logs AdMob ad load failures by writing the numeric error code as an error-level log line under a
 * fixed tag.
 */
package app.player.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.alvetor.wowtok.view.video.PlayerActivity;

public class AdLoadListener extends AdListener {
    public final PlayerActivity activity;

    public AdLoadListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Admob Ads Status", errorCode + "");
    }
}
