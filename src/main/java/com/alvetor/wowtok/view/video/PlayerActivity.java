/*
 * Full-screen vertical video feed. A RecyclerView snaps one item per page, and a single
 * SimpleExoPlayer serves the whole screen. The list arrives as a JSON "video_list" extra with a
 * start "position" and a "type" that picks the feed filter and the back behaviour; refreshes go
 * through the view model's loadByTab. The static helpers take the activity as a parameter so other
 * classes can drive the player and the share and report sheets. initializePlayer releases the old
 * player, binds a new one to an item's view and remembers that item's binding for comment updates.
 * A native ad is loaded once and handed to the adapter, and a download progress dialog is prepared
 * but not shown here.
 */
package com.alvetor.wowtok.view.video;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.ViloApplication;
import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.home.MainActivity;

import app.databinding2.CommentInputBinding;
import app.databinding2.ItemSegmentBinding;
import app.databinding2.VideoDetailBindingBase;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.home.ui.ReportSheetFragment;
import app.mobile.core.ui.login.LoginPromptDialog;
import app.player.listeners.AdLoadListener;
import app.player.listeners.PlayerMenuListener;
import app.player.listeners.PlayerScrollListener;
import app.player.listeners.ReportReasonListener;
import app.player.listeners.VideoListTypeToken;
import app.mobile.core.ui.share.ShareFragment;
import app.main.ApiClient;
import app.main.LangDialog;
import app.viewmodel.ContentListViewModel;

public class PlayerActivity extends BaseActivity implements Player.EventListener {

    /**
     * Built at the end of onCreate from the dailog_upload_progress layout; nothing in this class
     * shows it.
     */
    public Dialog uploadDialog;
    /**
     * The one player for the playing item. It is null until the first initializePlayer call,
     * replaced on each later call, and released in onDestroy.
     */
    public SimpleExoPlayer exoPlayer;
    public CommentInputBinding playerBinding;
    public ContentListViewModel playerViewModel;
    public ItemSegmentBinding uploadDialogBinding;
    /**
     * The binding of the item whose video is playing, set by initializePlayer. onCommentPosted
     * reads it, so it must be set before a comment success arrives.
     */
    public VideoDetailBindingBase playerItemBinding;
    public int selectedIndex = -1;
    public float progressValue = 0.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTransparentStatusBar();
        playerBinding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        playerViewModel = new ViewModelProvider(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new ContentListViewModel()))).get(ContentListViewModel.class);
        // PagerSnapHelper makes each fling stop on exactly one item, so each video fills one page.
        new PagerSnapHelper().attachToRecyclerView(playerBinding.mRecyclerView);

        Log.e("Native","called");
        // The string resource holds the native ad unit id given to the loader.
        String APP_ID = getResources().getString(R.string.admobe_native_ad_id);
        AdLoader.Builder builder = new AdLoader.Builder(this, APP_ID);
        // Each loaded native ad goes to replaceNativeAd, which swaps it into the adapter.
        builder.forUnifiedNativeAd(
                this::replaceNativeAd);

        VideoOptions videoOptions =
                new VideoOptions.Builder().build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        // the loader is built twice; only the second one is used
        builder.withAdListener(
                new AdLoadListener(this))
                .build();
        AdLoader adLoader = builder.build();

        // One request is sent per onCreate; a recreated activity sends another.
        adLoader.loadAd(new AdRequest.Builder().build());

        playerBinding.mSearchIcon.setOnClickListener((view -> onBackPressed()));
        playerBinding.mRefreshLayout.setEnableLoadMore(false);
        playerBinding.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads the feed for the current tabIndex, while load-more on this
            // layout is off.
            playerViewModel.loadByTab();
        });

        // Item menu actions from the adapter are handled by PlayerMenuListener, which holds this
        // activity.
        playerViewModel.repository.listener = new PlayerMenuListener(this);
        playerBinding.mRecyclerView.addOnScrollListener(new PlayerScrollListener(this));
        Log.e("CALLED","SHARE");
        String videoList = getIntent().getStringExtra("video_list");
        int position = getIntent().getIntExtra("position", 0);
        // "type" chooses which filter extra is read: 0 and 1 read user_id (typeA), 2 reads hash_tag
        // (typeB), 3 reads keyword (typeD), 4 reads sound_id (typeC), the fields loadByTab sends.
        // Type 5 (share links) reads none and changes the back behaviour.
        playerViewModel.tabIndex = getIntent().getIntExtra("type", 0);
        Intent intent = getIntent();
        int type = playerViewModel.tabIndex;
        if (type == 0 || type == 1) {
            playerViewModel.typeA = intent.getStringExtra("user_id");
        } else if (type == 2) {
            playerViewModel.typeB = intent.getStringExtra("hash_tag");
        } else if (type == 3) {
            playerViewModel.typeD = intent.getStringExtra("keyword");
        } else if (type == 4) {
            playerViewModel.typeC = intent.getStringExtra("sound_id");
        }
        if (videoList != null && !videoList.isEmpty()) {
            // VideoListTypeToken supplies the generic List type Gson needs to turn the JSON array
            // into video items.
            playerViewModel.items = new Gson().fromJson(videoList, new VideoListTypeToken(this).getType());
            // position must lie inside the parsed list, or get throws. A share link, for example,
            // sends one item with position 0.
            playerViewModel.repository.selectedPostId = playerViewModel.items.get(position).getPostId();
            playerViewModel.repository.highlightedPosition = position;
            // offset counts only the real items, because it is taken before the trailing null is
            // added; a shared video gives 1.
            playerViewModel.offset = playerViewModel.items.size();
            playerViewModel.repository.items = playerViewModel.items;
            // the adapter's list ends with an empty item
            playerViewModel.items.add(null);
            // The adapter holds the same list object, so this notify also covers the trailing
            // null.
            playerViewModel.repository.notifyDataSetChanged();
            // This jumps straight to the chosen video without a scroll animation.
            playerBinding.mRecyclerView.scrollToPosition(position);
        }

        playerViewModel.successFlag.observe(this, this::onCommentPosted);
        // Any change of loadingFlag, true or false, ends the refresh spinner.
        playerViewModel.loadingFlag.observe(this, value -> playerBinding.mRefreshLayout.finishRefresh());
        // Each response opens a result dialog through onLoginStatus.
        playerViewModel.response.observe(this, this::onLoginStatus);
        playerBinding.setViewModel(playerViewModel);

        uploadDialog = new Dialog(this);
        uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // getWindow can return null, so the background is set only when a window exists.
        if (uploadDialog.getWindow() != null)
            uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dailog_upload_progress, null, false);
        // Three equal colours make the shader a single solid theme colour.
        uploadDialogBinding.progressBar.setShader(new int[]{ContextCompat.getColor(this, R.color.colorTheme), ContextCompat.getColor(this, R.color.colorTheme), ContextCompat.getColor(this, R.color.colorTheme)});
        uploadDialogBinding.progressText.setText(getResources().getString(R.string.downloading));
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        Animation rotateReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_reverse);
        // The two images spin in opposite directions as the dialog's busy animation.
        uploadDialogBinding.parentImage.startAnimation(rotate);
        uploadDialogBinding.childImage.startAnimation(rotateReverse);
        uploadDialog.setContentView(uploadDialogBinding.getRoot());
    }

    @Override
    public void onDestroy() {
        // The player stays null if no item ever played, so the guard covers that case. Nothing may
        // call exoPlayer after release.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop(false);
            exoPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Destroys the ad the adapter held before storing the new one, so at most one native ad is
     * kept.
     */
    public void replaceNativeAd(UnifiedNativeAd nativeAd) {
        if (playerViewModel.repository.nativeAd != null) {
            playerViewModel.repository.nativeAd.destroy();
        }
        playerViewModel.repository.nativeAd = nativeAd;
    }

    /**
     * Runs on each successFlag change; null or false does nothing. On true it adds one to the
     * playing item's count, so 12 becomes 13, shows formatCount(13) in the label, clears the input
     * and hides the keyboard.
     */
    public void onCommentPosted(Boolean isSuccess) {
        if (isSuccess != null && isSuccess) {
            playerItemBinding.video.setPostCommentsCount(playerItemBinding.video.getPostCommentsCount() + 1);
            playerItemBinding.commentCountText.setText(ApiClient.formatCount(playerItemBinding.video.getPostCommentsCount()));
            playerBinding.mSearchInput.setText("");
            hideKeyboard();
        }
    }

    /**
     * Shows the send-result dialog for the response status. If the user answers no, a login prompt
     * sheet opens.
     */
    public void onLoginStatus(RestResponse restResponse) {
        boolean isSuccess = restResponse.getStatus();
        new LangDialog(this).showSendResultDialog(isSuccess, yes -> {
            if (!yes)
                new LoginPromptDialog().show(getSupportFragmentManager(), LoginPromptDialog.class.getSimpleName());
        });
    }

    /**
     * The video is serialised to JSON under "video" for ShareFragment to read from its arguments.
     */
    public static void showShareSheet(PlayerActivity activity, Video.Data videoItem) {
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video", new Gson().toJson(videoItem));
        shareFragment.setArguments(bundle);
        shareFragment.show(activity.getSupportFragmentManager(), ShareFragment.class.getSimpleName());
        Log.e("CALLED","SHARESHEET");
    }

    public static void showSharePage(PlayerActivity activity, String url) {
        // The url is held by ReportReasonListener, which the bubble dialog calls back.
        new LangDialog(activity).showSendBubbleDialog(new ReportReasonListener(activity, url));
    }

    /**
     * The sheet receives the post id and a reporttype of 1 in its arguments.
     */
    public static void showReportDialog(PlayerActivity activity, Video.Data videoItem) {
        ReportSheetFragment fragment = new ReportSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postid", videoItem.getPostId());
        bundle.putInt("reporttype", 1);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), ReportSheetFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // For type 5, back starts MainActivity, and finishAffinity closes this activity and those
        // below it in the task, including ShareHandleActivity if it is still there.
        if (playerViewModel.tabIndex == 5) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // pageSize is used here as a view visibility: VISIBLE while buffering and GONE once ready.
        // The other states leave it unchanged.
        if (playbackState == Player.STATE_BUFFERING) {
            playerViewModel.pageSize.set(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            playerViewModel.pageSize.set(View.GONE);
        }
    }

    /**
     * Releases any previous player after removing this activity as its listener, so no stale
     * callbacks reach onPlayerStateChanged. It then builds a new player for url and stores binding
     * as the playing item's binding. Media is read through the app's disk cache, with HTTP behind
     * it.
     */
    public static void initializePlayer(PlayerActivity activity, String url, VideoDetailBindingBase binding) {
        if (activity.exoPlayer != null) {
            activity.exoPlayer.removeListener(activity);
            activity.exoPlayer.setPlayWhenReady(false);
            activity.exoPlayer.release();
        }
        activity.playerItemBinding = binding;
        activity.exoPlayer = new SimpleExoPlayer.Builder(activity).build();
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(activity, activity.getResources().getString(R.string.app_name)), null);
        // flag 2: ignore the cache on error
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(ViloApplication.diskCache, httpDataSourceFactory, 2);
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(url));
        activity.playerItemBinding.playerView.setPlayer(activity.exoPlayer);
        activity.exoPlayer.setPlayWhenReady(true);
        // Playback starts at 0 ms in the first window, and REPEAT_MODE_ALL loops the single video.
        activity.exoPlayer.seekTo(0, 0L);
        activity.exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // The listener is added here and removed on the next call, matching the release above.
        activity.exoPlayer.addListener(activity);
        activity.playerItemBinding.playerView.setResizeMode(1);
        // This prepares with resetPosition true and resetState false. Loading starts now, and
        // playback begins once ready because playWhenReady was already set.
        activity.exoPlayer.prepare(videoSource, true, false);
    }

    @Override
    public void onPause() {
        // Only pauses the player; it stays alive until the next initializePlayer call or
        // onDestroy.
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the current item when the screen returns, if a player exists.
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(true);
        super.onResume();
    }

    @Override
    public void onStop() {
        // Pauses again in onStop, in case the activity stops after onPause.
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
        super.onStop();
    }
}
