/*
 * Runs one page of the home feed: it loads videos through FeedViewModel into two snapping
 * RecyclerViews and owns a single SimpleExoPlayer that the scroll listeners and row actions start
 * on a chosen row. Whether that player runs is decided again whenever the shared UiStateViewModel
 * changes its page (count) or bottom-tab (loading) value, and on resume and pause. The player is
 * created only in startPlayer, which first releases any old one, and is released with the view.
 * Downloads go through the static download helper, which ends in a toast and a completion
 * callback.
 */
package app.home.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.databinding2.ListScreenBinding;
import app.databinding2.VideoDetailBindingBase;
import app.databinding2.VideoUserBindingBase;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.LangDialog;
import app.main.StoragePaths;
import app.mobile.core.ui.login.LoginPromptDialog;
import app.viewmodel.FeedViewModel;
import app.viewmodel.UiStateViewModel;

/**
 * One page of the home feed (arg "type": 0 Following, 1 For You). Full-screen video rows in the
 * vertical list, and the trending creators in the horizontal list when the Following feed is
 * empty. One player plays the settled row while this page is the shown one.
 */
public class VideoFeedFragment extends Fragment {

    /** The post whose video the download button asked for (VideoActionHandler action 10). */
    public static Video.Data currentVideo;

    public ListScreenBinding binding;
    public FeedViewModel viewModel;
    public UiStateViewModel feedViewModel;
    public LinearLayoutManager verticalLayoutManager;
    public LinearLayoutManager horizontalLayoutManager;
    /** Row the player belongs to; -1 before any row played. */
    public int selectedPosition = -1;
    /**
     * At most one player exists; it is null before the first startPlayer and after releasePlayer,
     * and every use checks for null first.
     */
    public SimpleExoPlayer player;
    /** Page index: 0 Following, 1 For You. */
    public int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_for_u, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("type");
        viewModel = ViewModelProviders.of(this).get(FeedViewModel.class);
        viewModel.category = type == 0 ? "following" : "for_you";
        // Scoped to the activity, so both feed pages and the home screen share one count, loading
        // and visible value; the factory's new instance is used only if the activity has no
        // UiStateViewModel yet.
        feedViewModel = ViewModelProviders.of(requireActivity(), new ViewModelFactoryWrapper(new SingleViewModelFactory(new UiStateViewModel())))
                .get(UiStateViewModel.class);

        verticalLayoutManager = new LinearLayoutManager(getContext());
        binding.secondaryList.setLayoutManager(verticalLayoutManager);
        // The snap helper makes each fling settle on exactly one row, so the scroll listener can
        // treat the settled row as the one to play.
        new PagerSnapHelper().attachToRecyclerView(binding.secondaryList);
        horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.primaryList.setLayoutManager(horizontalLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(binding.primaryList);

        viewModel.videoAdapter.listener = new VideoActionHandler(this);
        binding.setViewModel(viewModel);
        // Applies the view model to the layout now instead of on the next frame.
        binding.executePendingBindings();
        binding.secondaryList.addOnScrollListener(new VideoScrollListener(this));
        binding.primaryList.addOnScrollListener(new FeedPreloadScrollListener(this));
        // Pulling this page's own list loads the next page (as the player screen does); the home
        // screen's pull (feedViewModel.visible) reloads from the start.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());

        // Any load result ends the pull animation and clears visible, so the replayed true value
        // is not seen again by a later observer and does not trigger a second reload.
        viewModel.loading.observe(getViewLifecycleOwner(), done -> {
            binding.refreshLayout.finishRefresh();
            feedViewModel.visible.setValue(false);
        });
        viewModel.updateResult.observe(getViewLifecycleOwner(), result ->
                new LangDialog(getContext()).showSendResultDialog(result.getStatus(), isSuccess -> {
                    // As on the player: tapping a failed tip's result offers the login prompt.
                    if (!isSuccess)
                        new LoginPromptDialog().show(requireActivity().getSupportFragmentManager(), LoginPromptDialog.class.getSimpleName());
                }));
        // Both a page switch and a bottom-tab switch recheck isActivePage, pausing or resuming the
        // current player.
        feedViewModel.count.observe(getViewLifecycleOwner(), page -> updatePlayback());
        feedViewModel.loading.observe(getViewLifecycleOwner(), otherTab -> updatePlayback());
        feedViewModel.visible.observe(getViewLifecycleOwner(), visible -> {
            // Only the shown page reloads: with count 0, a true visible reloads the Following page
            // and the For You page ignores it.
            if (visible != null && visible && isCurrentPage()) {
                reload();
            }
        });

        AdLoader.Builder adBuilder = new AdLoader.Builder(getContext(), getString(R.string.admobe_native_ad_id));
        adBuilder.forUnifiedNativeAd(nativeAd -> viewModel.videoAdapter.nativeAd = nativeAd);
        adBuilder.withAdListener(new AdmobErrorListener(this));
        adBuilder.build().loadAd(new AdRequest.Builder().build());

        // Skips the first load when the retained view model already holds items, as after the view
        // is recreated.
        if (viewModel.page == 0 && viewModel.videoAdapter.items.isEmpty()) {
            viewModel.loadVideos(false, viewModel.keyword);
        }
    }

    /** Loads the first page again; row 0 plays when it is bound. */
    public void reload() {
        // Resetting to -1 lets row 0 count as a new row, so it gets a player when bound.
        selectedPosition = -1;
        viewModel.page = 0;
        binding.secondaryList.scrollToPosition(0);
        viewModel.loadVideos(false, viewModel.keyword);
    }

    /** Whether the home pager shows this page (it opens on page 1 before any count is set). */
    public boolean isCurrentPage() {
        Integer page = feedViewModel.count.getValue();
        // A null count counts as page 1: for type 1 this gives true and for type 0 false.
        return (page == null ? 1 : page) == type;
    }

    /** The shown page plays; another page, another bottom tab or a paused screen does not. */
    public boolean isActivePage() {
        Boolean otherTab = feedViewModel.loading.getValue();
        // A true loading value means another bottom tab is shown, so the page stays paused.
        return isCurrentPage() && (otherTab == null || !otherTab) && isResumed();
    }

    public void updatePlayback() {
        if (player != null) {
            player.setPlayWhenReady(isActivePage());
        }
    }

    public static void preparePlayer(VideoFeedFragment feed, String url, VideoDetailBindingBase binding) {
        feed.startPlayer(url, binding.playerView);
    }

    public void playVideo(String url, VideoUserBindingBase binding) {
        startPlayer(url, binding.playerView);
    }

    /** Releases the old player and plays url in view, looping. */
    public void startPlayer(String url, PlayerView view) {
        // Releasing first keeps one decoder and one network stream at a time.
        releasePlayer();
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        player = exoPlayer;
        view.setPlayer(exoPlayer);
        view.setResizeMode(PlayerView.RESIZE_MODE_FIXED_WIDTH);
        DefaultHttpDataSourceFactory dataSourceFactory =
                new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), getString(R.string.app_name)), null);
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Set before prepare, so a row started on a hidden or paused page buffers without playing.
        exoPlayer.setPlayWhenReady(isActivePage());
        // Resets the position to the start of the new source while keeping the player's state.
        exoPlayer.prepare(source, true, false);
    }

    public void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            // Stops without resetting, then releases the player's resources; clearing the field
            // afterwards keeps the null checks in updatePlayback and onPause meaningful.
            player.stop(false);
            player.release();
            player = null;
        }
    }

    public static void showReportDialog(VideoFeedFragment feed, Video.Data video) {
        ReportSheetFragment fragment = new ReportSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postid", video.getPostId());
        bundle.putInt("reporttype", 1);
        fragment.setArguments(bundle);
        // Uses the child fragment manager, so the sheet belongs to this page.
        fragment.show(feed.getChildFragmentManager(), ReportSheetFragment.class.getSimpleName());
    }

    /** Downloads currentVideo's file into StoragePaths.videosDir, then plays on. */
    public void downloadCurrentVideo() {
        // Passes updatePlayback as the callback, so when the download finishes or fails, playback
        // matches the page state again.
        download(getActivity().getApplicationContext(), currentVideo, this::updatePlayback);
    }

    /** Saves the video's file into StoragePaths.videosDir; the result is a toast, then done runs. */
    public static void download(Context context, Video.Data video, Runnable done) {
        // The server file name is used both in the download URL and as the local file name.
        String fileName = video.getPostVideo();
        PRDownloader.download("https://videos.example/uploads/" + fileName, StoragePaths.videosDir, fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                        // Registers the saved file with the media scanner so gallery apps can list
                        // it.
                        MediaScannerConnection.scanFile(context, new String[]{StoragePaths.videosDir + fileName}, null, null);
                        done.run();
                    }

                    @Override
                    public void onError(Error error) {
                        Toast.makeText(context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                        // done runs on failure too, so a caller waiting to resume playback is
                        // never left stuck.
                        done.run();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101: the storage permissions asked for by the download button.
        if (requestCode != 101 || grantResults.length == 0) {
            return;
        }
        // One denied permission out of several is enough to skip the download.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        downloadCurrentVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if this page is still the shown one in the shown tab.
        updatePlayback();
    }

    @Override
    public void onPause() {
        // Pauses without releasing, so on resume the same video continues where it stopped.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player is attached to a PlayerView inside this view's rows, so it is released before
        // that view goes away.
        releasePlayer();
        super.onDestroyView();
    }
}
