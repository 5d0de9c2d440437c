package com.alvetor.wowtok.view.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;

import app.databinding2.SoundDataBaseBinding;
import app.viewmodel.VideoListViewModel;

import java.util.ArrayList;

/**
 * A sound's page (extras soundid and sound, the sound's file name): its cover and title, the videos
 * using it from the server in a grid (a tap opens the player on them), the favourite toggle and
 * "use this sound", which opens the camera with the sound.
 */
public class SoundVideosActivity extends BaseActivity {

    public SoundDataBaseBinding binding;
    public VideoListViewModel viewModel;
    public String soundId;
    public String sound;
    public String soundTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_videos);
        viewModel = e.a.b.a.a.e0(this).a(VideoListViewModel.class);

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
        viewModel.videoCompleted.observe(this, done -> binding.refreshLayout.k());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.reloadVideos());

        binding.backIcon.setOnClickListener(view -> onBackPressed());
        viewModel.errorFlag.h(isFavorite());
        binding.favoriteLayout.setOnClickListener(view -> {
            preferences.toggleFavorite(soundId);
            viewModel.errorFlag.h(isFavorite());
        });
        binding.shareLayout.setOnClickListener(view -> useSound());

        viewModel.loadVideos(false);
    }

    public boolean isFavorite() {
        ArrayList<String> favorites = preferences.getFavorites();
        return favorites != null && favorites.contains(soundId);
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
