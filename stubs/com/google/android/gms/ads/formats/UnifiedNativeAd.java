// Stand-in for Google Mobile Ads UnifiedNativeAd (extends its obfuscated name g.k.b.d.a.u.j_2; the stand-in loader never produces one).
package com.google.android.gms.ads.formats;

import g.k.b.d.a.u.j_2;

public abstract class UnifiedNativeAd extends j_2 {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
