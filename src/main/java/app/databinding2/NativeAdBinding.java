/*
 * Abstract binding that exposes the parts of a native ad layout as final fields, assigned once by
 * the constructor: headline, body, advertiser, store, price, star rating, app icon, media view,
 * call-to-action button and header row. It declares no binding variables, so data binding pushes
 * no data into these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;

public abstract class NativeAdBinding extends ViewDataBinding {
    public final TextView mAdvertiserText;
    public final ImageView mAppIconImage;
    public final TextView mBodyText;
    public final Button mCallToActionButton;
    public final TextView mHeadlineText;
    public final MediaView mMediaView;
    public final TextView mPriceText;
    public final LinearLayout mRoot;
    public final RatingBar mStarRating;
    public final TextView mStoreText;

    public NativeAdBinding(Object bindingComponent, View view, int localFieldCount, TextView advertiserText, ImageView appIconImage, TextView bodyText, Button callToActionButton, TextView headlineText, MediaView mediaView, TextView priceText, RatingBar starRating, TextView storeText, LinearLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.mAdvertiserText = advertiserText;
        this.mAppIconImage = appIconImage;
        this.mBodyText = bodyText;
        this.mCallToActionButton = callToActionButton;
        this.mHeadlineText = headlineText;
        this.mMediaView = mediaView;
        this.mPriceText = priceText;
        this.mStarRating = starRating;
        this.mStoreText = storeText;
        // mRoot receives the header row, not the outermost view; the implementation passes slot 2,
        // linear_header, here.
        this.mRoot = rootLayout;
    }
}
