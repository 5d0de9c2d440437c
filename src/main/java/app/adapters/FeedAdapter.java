/*
 * Drives the video feed, a mixed list in which non-null entries become video rows and null entries
 * become ad slots filled from one shared native ad. Video rows are data-bound and get a fresh
 * touch, like and download listener on every bind. Each press on a row becomes a call on listener
 * with an integer action code, the item, its position and the row binding. The helper listener
 * classes reach items and listener through the holder's adapter field. The paging methods append a
 * null after each batch, so an ad slot follows every loaded page, and highlightedPosition and
 * selectedPostId pick the row whose sound disc spins.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import app.databinding2.IncludeContainerBinding;
import app.databinding2.VideoDetailBindingBase;
import app.main.ApiClient;
import app.main.SpinnerImageLoader;
import app.widget.hashtag.HashtagView;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType renders every null entry as an ad slot and every non-null entry as a video
     * row.
     */
    public ArrayList<Video.Data> items = new ArrayList<>();
    public FeedActionListener listener;
    /**
     * One ad shared by every ad slot; while it is null, ad slots show the included fallback layout
     * instead.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * The row whose sound disc rotates and which sends action 9 when bound; starting at 0 means
     * the first row is highlighted on the first bind.
     */
    public int highlightedPosition = 0;
    /**
     * A second way to pick the highlighted row: it is compared against the post id of every video
     * row as it binds.
     */
    public String selectedPostId = "";

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public IncludeContainerBinding binding;

        public AdViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Runs the pending binding work at once, so the slot's views are populated before the
            // first layout.
            binding.executePendingBindings();
        }
    }

    public class FeedViewHolder extends RecyclerView.ViewHolder {

        public VideoDetailBindingBase binding;
        // outer adapter, used by the touch and download listeners
        final FeedAdapter adapter = FeedAdapter.this;

        public FeedViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            if (binding != null)
                binding.executePendingBindings();
        }

        /**
         * Each click helper looks up the item by the position captured at bind time and forwards
         * it with a fixed action code and this row's binding; this one sends 7.
         */
        public void onMenuClick(int position, View view) {
            listener.onItemAction(items.get(position), position, 7, binding);
        }

        /**
         * Forwards only the tapped tag text; the HashtagView argument is not used.
         */
        public void onHashtagClicked(HashtagView mTag, CharSequence charSequence) {
            listener.onHashtagClick(charSequence.toString());
        }

        public void onCommentClick(int position, View view) {
            listener.onItemAction(items.get(position), position, 1, binding);
        }

        public void onShareClick(int position, View view) {
            listener.onItemAction(items.get(position), position, 3, binding);
        }

        public void onProfileClick(int position, View view) {
            listener.onItemAction(items.get(position), position, 5, binding);
        }

        public void onDownloadClick(int position, View view) {
            listener.onItemAction(items.get(position), position, 6, binding);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // null entries are ad slots
        if (items.get(position) == null)
            return 1;
        // Any real video gets type 2, and onCreateViewHolder treats every type other than 1 as a
        // video row.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_lay, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
            return new FeedViewHolder(view);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FeedViewHolder) {
            FeedViewHolder mHolder = (FeedViewHolder) holder;

            mHolder.binding.setData(items.get(position));
            // For example, with highlightedPosition 3, binding row 3 starts slow_rotate on
            // soundLayout and sends action 9, while rows 2 and 4 do neither; a row also qualifies
            // when its post id equals selectedPostId.
            if (position == highlightedPosition || selectedPostId.equals(items.get(position).getPostId())) {
                Animation mAnimation = AnimationUtils.loadAnimation(mHolder.binding.getRoot().getContext(), R.anim.slow_rotate);
                mHolder.binding.soundLayout.startAnimation(mAnimation);
                listener.onItemAction(items.get(position), position, 9, mHolder.binding);
            }

            // Marks the title as selected, which a TextView needs before it can scroll as a
            // marquee.
            mHolder.binding.soundTitleText.setSelected(true);
            // The counts arrive as strings; Integer.valueOf throws NumberFormatException if one is
            // not a plain decimal integer, so a bad count fails the whole bind.
            mHolder.binding.likeCountText.setText(ApiClient.formatCount(Integer.valueOf(items.get(position).getDummyLikeCount())));
            mHolder.binding.downloadCountText.setText(ApiClient.formatCount(Integer.valueOf(items.get(position).getDummyDownloadCount())));
            // A new handler on every bind builds its own GestureDetector tied to this row's
            // position and sends double tap, long press and single tap to listener.
            mHolder.binding.playerView.setOnTouchListener(new FeedTouchHandler(mHolder, position));
            mHolder.binding.descriptionText.setOnHashtagClickListener((mTag, charSequence) -> mHolder.onHashtagClicked(mTag, charSequence));
            mHolder.binding.userLayout.setOnClickListener(view -> mHolder.onCommentClick(position, view));
            mHolder.binding.commentButton.setOnClickListener(view -> mHolder.onProfileClick(position, view));
            mHolder.binding.sendBubbleButton.setOnClickListener(view -> mHolder.onShareClick(position, view));
            // Like and unlike both reach listener as action 4 through FeedLikeListener.
            mHolder.binding.likeButton.setOnLikeListener(new FeedLikeListener(mHolder, position));

            mHolder.binding.shareButton.setOnClickListener(view -> mHolder.onDownloadClick(position, view));
            mHolder.binding.soundLayout.setOnClickListener(view -> mHolder.onMenuClick(position, view));
            // FeedDownloadClickListener also raises the item's download count and redraws
            // downloadCountText after notifying listener.
            mHolder.binding.downloadButton.setOnClickListener(new FeedDownloadClickListener(mHolder, position));
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder mHolder = (AdViewHolder) holder;

            Log.e("Native Ads", "ADAPTER CALL");

            // When an ad is loaded, a new ad view is inflated on every bind and replaces whatever
            // frameLayout held, so a recycled slot shows only one ad view.
            if (nativeAd != null) {

                mHolder.binding.frameLayout.setVisibility(View.VISIBLE);

                LinearLayout frameLayout = mHolder.binding.frameLayout;
                // Inflated without a parent because frameLayout.addView attaches it below; passing
                // null is why InflateParams is suppressed.
                @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(mHolder.binding.getRoot().getContext())
                        .inflate(R.layout.admob_native, null, false);
                populateUnifiedNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                mHolder.binding.unbind();
            } else {
                // No ad yet, so the included layout is shown in place of the ad container.
                mHolder.binding.includedItem.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends a page and then one null, so an ad slot follows the page; for example, 10 items plus
     * 5 new gives 16 entries with the null at index 15. notifyDataSetChanged redraws every row.
     */
    public void addVideosWithLoader(List<Video.Data> videos) {
        items.addAll(videos);
        items.add(null);
        notifyDataSetChanged();
    }

    public void setVideos(List<Video.Data> videos) {
        // Adopts the given list object itself rather than a copy, so the null appended next also
        // lands in the caller's list; the argument must be an ArrayList or the cast throws
        // ClassCastException.
        items = (ArrayList<Video.Data>) videos;
        items.add(null);
        notifyDataSetChanged();
    }

    /**
     * Registers each asset view with the ad view, then fills it. An absent body or icon is set
     * GONE so it takes no space, while the other absent assets are set INVISIBLE and keep their
     * space.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // SpinnerImageLoader loads the icon drawable into the icon view before the view is
            // made visible.
            new SpinnerImageLoader(adView.getContext()).loadImage(nativeAd.getIcon().getDrawable(), (ImageView) adView.getIconView());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();

    }

    /**
     * The callback the feed uses for every row action; the action code tells the handler which
     * control fired, and the binding lets it update that row directly.
     */
    public interface FeedActionListener {
        void onItemAction(Video.Data item, int position, int action, VideoDetailBindingBase binding);

        void onHashtagClick(String s);

        /**
         * Sent only by the double tap in FeedTouchHandler, together with the raw touch event.
         */
        void onDoubleTap(Video.Data item, MotionEvent event, VideoDetailBindingBase binding);
    }

}
