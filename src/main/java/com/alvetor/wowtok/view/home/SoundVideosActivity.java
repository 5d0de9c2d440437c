package com.alvetor.wowtok.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import app.databinding2.SoundDataBaseBinding;
import app.main.ApiClient;
import app.viewmodel.VideoListViewModel;

import java.util.ArrayList;

/**
 * A sound's page (extras soundid and sound, the sound's file name): its cover and title, the videos
 * using it from the server in a grid (a tap opens the player on them) with their count, the favourite
 * toggle and "use this sound", which opens the camera with the sound. A tap on the cover plays or
 * stops the sound; the cover shows pause while it plays (the model's loadingFlag).
 */
public class SoundVideosActivity extends BaseActivity {

    public SoundDataBaseBinding binding;
    public VideoListViewModel viewModel;
    public String soundId;
    public String sound;
    public String soundTitle;
    /** The sound preview's player while the sound plays. */
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_videos);
        viewModel = ViewModelProviders.of(this).get(VideoListViewModel.class);

        soundId = getIntent().getStringExtra("soundid");
        sound = getIntent().getStringExtra("sound");
        viewModel.keyword = soundId;
        viewModel.videoList.soundId = soundId;

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.setModel(viewModel);

        viewModel.soundData.observe(this, soundData -> {
            binding.setSoundData(soundData);
            if (soundData != null) {
                soundTitle = soundData.getSoundTitle();
            }
        });
        viewModel.postCount.observe(this, count -> binding.countView.setText(ApiClient.formatCount(count).concat(" Videos")));
        viewModel.videoCompleted.observe(this, done -> binding.refreshLayout.finishRefresh());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.reloadVideos());

        binding.backIcon.setOnClickListener(view -> onBackPressed());
        viewModel.errorFlag.set(isFavorite());
        binding.favoriteLayout.setOnClickListener(view -> {
            preferences.toggleFavorite(soundId);
            viewModel.errorFlag.set(isFavorite());
        });
        binding.shareLayout.setOnClickListener(view -> useSound());
        binding.playLayout.setOnClickListener(view -> togglePlay());

        viewModel.loadVideos(false);
    }

    public boolean isFavorite() {
        ArrayList<String> favorites = preferences.getFavorites();
        return favorites != null && favorites.contains(soundId);
    }

    /** Plays the sound from the media host with the player the sound previews use, or stops it. */
    public void togglePlay() {
        if (player != null) {
            releasePlayer();
            return;
        }
        player = new SimpleExoPlayer(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(this), new DefaultLoadControl(), DefaultBandwidthMeter.getSingletonInstance(this),
                new AnalyticsCollector(Clock.DEFAULT), Clock.DEFAULT, Looper.getMainLooper());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        player.prepare(new ProgressiveMediaSource(Uri.parse("https://media.example/uploads/" + sound), dataSourceFactory,
                new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, 1048576, null, null), true, true);
        player.setPlayWhenReady(true);
        viewModel.loadingFlag.set(true);
    }

    public void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
        viewModel.loadingFlag.set(false);
    }

    /** Leaving the page (back, or the camera opened) stops the sound. */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    /** Opens the camera with this sound (the page opens only for a logged-in user). */
    public void useSound() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("music_url", sound);
        intent.putExtra("music_title", soundTitle);
        intent.putExtra("soundId", soundId);
        startActivity(intent);
    }
}
