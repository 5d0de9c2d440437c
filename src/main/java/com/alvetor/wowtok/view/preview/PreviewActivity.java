/*
 * Previews a recorded video and posts it. onCreate copies the intent's paths and sound id into the
 * view model, wires the buttons and model observers, and then starts a looping player on the local
 * file. The upload sheet is built on first open and bound to the same model. The model's uploading
 * flag drives a progress dialog; when it turns false, the activity either shows an error and
 * stays, or returns RESULT_OK and finishes. The player is paused and resumed with the activity and
 * released on destroy.
 */
package com.alvetor.wowtok.view.preview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.ItemSegmentBinding;
import app.databinding2.PostEditBinding;
import app.databinding2.VideoPlayerBinding;
import app.preview.LanguageSelectListener;
import app.viewmodel.PostVideoViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the recorded video and posts it. The floating button opens the upload sheet (description with
 * hashtags, language, post); posting uploads the video, its image and its sound with a progress
 * dialog, then returns RESULT_OK to the camera.
 */
public class PreviewActivity extends BaseActivity {

    public VideoPlayerBinding binding;
    public PostVideoViewModel viewModel;
    public SimpleExoPlayer player;
    public BottomSheetDialog uploadSheet;
    public PostEditBinding sheetBinding;
    public Spinner languageSpinner;
    public Dialog progressDialog;
    public ItemSegmentBinding progressBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        viewModel = ViewModelProviders.of(this).get(PostVideoViewModel.class);

        Intent intent = getIntent();
        // These must be set before initializePlayer runs; a missing post_video leaves videoPath
        // null, and new File(null) then throws NullPointerException.
        viewModel.videoPath = intent.getStringExtra("post_video");
        viewModel.thumbnailPath = intent.getStringExtra("post_image");
        viewModel.soundPath = intent.getStringExtra("post_sound");
        viewModel.soundImagePath = intent.getStringExtra("sound_image");
        viewModel.soundId = intent.getStringExtra("soundId");
        // The model gets the activity's preferences to use while posting.
        viewModel.sessionManager = preferences;

        binding.setPlayClickListener(view -> togglePlayback());
        // The close binding opens the upload sheet rather than closing anything.
        binding.setCloseClickListener(view -> showUploadSheet());

        // Fired by the sheet's post button just before the fields are read.
        viewModel.hashTagEvent.observe(this, event -> viewModel.hashTags = hashTagsOf(viewModel.description));
        viewModel.toastMessage.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        viewModel.uploadProgress.observe(this, this::showUploadProgress);
        viewModel.uploading.observe(this, this::onUploading);

        // Called last, since it reads viewModel.videoPath set above.
        initializePlayer();
    }

    public void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getString(R.string.app_name)), null);
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.fromFile(new File(viewModel.videoPath)));
        // 2 is Player.REPEAT_MODE_ALL: the preview loops.
        player.setRepeatMode(2);
        player.setPlayWhenReady(true);
        // The first flag resets the position to the start; the second keeps the player's state.
        player.prepare(videoSource, true, false);
    }

    public void togglePlayback() {
        // Flips play and pause; onPause and onResume also set this flag.
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    public void showUploadSheet() {
        // The sheet is built once and reused on later taps, so its views keep their input and its
        // listeners are set up only once.
        if (uploadSheet == null) {
            uploadSheet = new BottomSheetDialog(this);
            sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_upload_sheet, null, false);
            sheetBinding.setViewModel(viewModel);
            languageSpinner = sheetBinding.languageSpinner;
            languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(this));
            // BitmapFactory.decodeFile returns null for an unreadable file, which leaves the image
            // empty.
            if (viewModel.thumbnailPath != null) {
                sheetBinding.thumbImage.setImageBitmap(BitmapFactory.decodeFile(viewModel.thumbnailPath));
            }
            // Only hides the sheet; it is kept for the next open.
            sheetBinding.closeImage.setOnClickListener(view -> uploadSheet.dismiss());
            uploadSheet.setContentView(sheetBinding.getRoot());
        }
        uploadSheet.show();
    }

    /** The description's hashtags, without '#', joined by commas. */
    public static String hashTagsOf(String text) {
        List<String> tags = new ArrayList<>();
        // A tag is letters, digits and underscores after '#'; for example, "Hi #fun, #Dance_2!"
        // gives "fun,Dance_2", and "#a #a" gives "a,a" because duplicates are kept. Null text
        // throws NullPointerException.
        Matcher matcher = Pattern.compile("#([\\p{L}\\p{N}_]+)").matcher(text);
        while (matcher.find()) {
            tags.add(matcher.group(1));
        }
        // With no tags, this is the empty string.
        return String.join(",", tags);
    }

    public void onUploading(Boolean active) {
        // Boolean.TRUE.equals treats a null value as false, so it takes the end branch.
        if (Boolean.TRUE.equals(active)) {
            if (uploadSheet != null) {
                uploadSheet.dismiss();
            }
            if (progressDialog == null) {
                progressDialog = new Dialog(this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back cannot hide the dialog while the upload runs.
                progressDialog.setCancelable(false);
                // A transparent window lets only the layout's own shape show.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dailog_upload_progress, null, false);
                // Plain text until the first progress value arrives.
                progressBinding.progressText.setText(R.string.uploading);
                progressDialog.setContentView(progressBinding.getRoot());
            }
            progressDialog.show();
        } else {
            // The upload has ended. A failed one is told and the preview stays to try again;
            // otherwise the post is on the server and the camera closes too.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The model must set uploadFailed before it sets uploading to false, or a failure
            // would be reported as success.
            if (viewModel.uploadFailed) {
                Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    public void showUploadProgress(Integer progress) {
        if (progressBinding != null && progress != null) {
            // Progress is a percentage and the bar takes a fraction, so 45 becomes 0.45f and the
            // text reads the uploading string followed by " 45%". Values that arrive before the
            // dialog exists are dropped.
            progressBinding.progressBar.setProgress(progress / 100f);
            progressBinding.progressText.setText(getString(R.string.uploading) + " " + progress + "%");
        }
    }

    @Override
    public void onPause() {
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes playback even if the user had paused with the play button.
        player.setPlayWhenReady(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
