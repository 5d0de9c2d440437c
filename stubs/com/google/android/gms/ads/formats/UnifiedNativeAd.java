// Stand-in for Google Mobile Ads UnifiedNativeAd (the stand-in loader never produces one).
package com.google.android.gms.ads.formats;

/**
 * Declares fewer members than the Mobile Ads class, for example no image list.
 */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Object getVideoController();

    public abstract void destroy();
}
