/*
 * Records video in segments from the camera, or takes one video picked from the gallery,
 * optionally with a downloaded sound playing along, then transcodes the result and opens
 * PreviewActivity on it. Each record and stop pair adds one file, video<n>.mp4, to viewModel.queue
 * and one divider to the segmented progress bar. The finish button or a gallery pick hands the
 * queue to transcodeAndPreview, which joins it into append.mp4 and, when a sound player exists,
 * merges that sound in to make finally.mp4. Camera binding and capture start and stop work CameraX
 * internal fields and methods directly. The view model carries the shared state: the queue, the
 * media player, the lens choice, the use cases and the flags the layout is bound to, and every
 * working file lives in the directory from getOutputDir.
 */
package com.alvetor.wowtok.view.recordvideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.camera.camera2.impl.Camera2CameraInfo;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.AudioEncodeTask;
import androidx.camera.core.BaseCamera;
import androidx.camera.core.CameraControlInternal;
import androidx.camera.core.CameraDeviceConfig;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageOutputConfig;
import androidx.camera.core.MutableOptionsBundle;
import androidx.camera.core.PreviewConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.UseCaseGroupLifecycleController;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.VideoCaptureConfig;
import androidx.camera.core.VideoEncodeTask;
import androidx.camera.core.impl.utils.Threads;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;

import com.googlecode.mp4parser.BasicContainer;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.preview.PreviewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.engine.TrackType;
import com.otaliastudios.transcoder.source.FilePathDataSource;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.otaliastudios.transcoder.strategy.size.AtMostResizer;
import com.otaliastudios.transcoder.strategy.size.FractionResizer;
import com.otaliastudios.transcoder.strategy.size.MultiResizer;

import app.databinding2.GeneratedBindingBase;
import app.databinding2.StoryProgressBinding;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.music.ui.MusicSearchDialog;
import app.recording.CameraBackListener;
import app.recording.CameraSurfaceListener;
import app.recording.SoundImageTarget;
import app.main.LangDialog;
import app.main.PreviewTransformer;
import app.viewmodel.CameraRecordViewModel;
import app.viewmodel.MusicPlayerViewModel;
import app.wowtok.core.widget.progress.AutoProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class CameraActivity extends BaseActivity {

    /**
     * Obtained through a factory wrapping a CameraRecordViewModel and read as a
     * MusicPlayerViewModel. It holds nearly all the state passed between callbacks, and, coming
     * from ViewModelProviders, it is kept across configuration changes.
     */
    public MusicPlayerViewModel viewModel;
    public GeneratedBindingBase binding;
    public StoryProgressBinding progressBinding;
    /**
     * Path from the DATA column of the last picked gallery item. It is kept across picks, so a
     * result whose Intent is null reuses the previous value.
     */
    public String selectedVideoPath;
    /**
     * Non-cancelable, transparent dialog for transcoding progress. The first progress callback
     * shows it and dismissProgressDialog closes it.
     */
    public Dialog progressDialog;
    public LangDialog dialogs;
    /**
     * Scale fraction given to FractionResizer when transcoding. The gallery branch sets it by file
     * size and nothing resets it, so later transcodes reuse the last value; it starts at 0.5.
     */
    public Float soundFraction = 0.5f;
    /**
     * Passed to AtMostResizer as its size bound, not to the encoder's bit rate, which is set
     * separately in transcodeAndPreview. It is set together with soundFraction and is likewise
     * never reset.
     */
    public Integer targetBitrate = 400;

    @Override
    public void onBackPressed() {
        // muted serves as the exit-confirmed flag. Once it is set, back unbinds the camera and
        // leaves with result -1 (RESULT_OK); until then the user is asked first.
        if (this.viewModel.muted) {
            CameraX.unbindAll();
            setResult(-1);
            super.onBackPressed();
            return;
        }
        // The segment is stopped before the dialog appears. Confirming sets muted and calls this
        // method again, which then takes the exit branch; cancelling only clears muted.
        stopRecording();
        dialogs.showPopupDialog(getResources().getString(R.string.confirm), getResources().getString(R.string.confirm_desc), "No", "Yes", new LangDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                viewModel.muted = true;
                onBackPressed();
            }

            @Override
            public void onCancel() {
                viewModel.muted = false;
            }
        });

    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the
        // viewfinder can cover the whole display.
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setFlags(flags, flags);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);

        this.viewModel = (MusicPlayerViewModel) ViewModelProviders.of(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new CameraRecordViewModel()))).get(MusicPlayerViewModel.class);

        dialogs = new LangDialog(CameraActivity.this);

        // A sound passed in by extras is downloaded at once. Its title and id are applied only
        // when present, and the id stored in artist is later passed to PreviewActivity as soundId.
        if (getIntent().getStringExtra("music_url") != null && !getIntent().getStringExtra("music_url").isEmpty()) {
            downloadMusic(getIntent().getStringExtra("music_url"));
            if (getIntent().getStringExtra("music_title") != null) {
                binding.musicTitle.setText(getIntent().getStringExtra("music_title"));
            }
            if (getIntent().getStringExtra("soundId") != null) {
                viewModel.artist = getIntent().getStringExtra("soundId");
            }
        }

        // timeout may still be null here. The timeout observer registered below sets the duration
        // once a value arrives.
        if (viewModel.timeout.getValue() != null) {
            binding.segmentedProgressBar.setDuration(viewModel.timeout.getValue());
        }
        binding.segmentedProgressBar.setDividerColor(Color.WHITE);
        binding.segmentedProgressBar.setDividerEnabled(true);
        binding.segmentedProgressBar.setDividerWidth(4.0f);
        // Called as the bar advances. completed turns on at 14500 or more. Recording stops only
        // when progress equals timeout exactly, so a tick that jumps past that value does not stop
        // it.
        binding.segmentedProgressBar.progressListener = progress -> {
            viewModel.completed.set(progress >= 14500);
            if (progress == (viewModel.timeout.getValue())) {
                stopRecording();
            }
        };
        binding.nextButton.setOnClickListener(this::onFinishClick);
        binding.segmentedProgressBar.setShader(new int[]{ContextCompat.getColor(this, R.color.colorTheme), ContextCompat.getColor(this, R.color.colorTheme), ContextCompat.getColor(this, R.color.colorTheme)});

        // One button both starts and stops a segment, chosen by viewModel.playing, which
        // startRecording and stopRecording set.
        binding.recordButton.setOnClickListener(view -> {
            if (viewModel.playing.get()) {
                stopRecording();
            } else startRecording();
        });
        // buffering doubles as the front-lens flag: true selects FRONT and false selects BACK. The
        // camera is then unbound and rebound so both use cases pick up the new lens.
        binding.flipCameraButton.setOnClickListener(view -> {
            viewModel.buffering.set(!viewModel.buffering.get());
            viewModel.playMode = (viewModel.buffering.get() ? CameraX.LensFacing.FRONT : CameraX.LensFacing.BACK);
            resetCamera();
        });
        // Request code 1 sends the result to the gallery branch of onActivityResult.
        binding.galleryButton.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("video/*");
            startActivityForResult(intent, 1);
        });

        binding.closeButton.setOnClickListener(view -> {
            dialogs.showPopupDialog(getResources().getString(R.string.confirm), getResources().getString(R.string.confirm_desc), getResources().getString(R.string.no), getResources().getString(R.string.yes), new CameraBackListener(CameraActivity.this));
        });

        // title holds the output directory path. downloadMusic builds the path of recordSound.aac
        // from it.
        viewModel.title = getOutputDir().getPath();

        // Value 1 opens the music search dialog. Any non-null value is then reset to null, so the
        // action runs once and the null callback that follows is ignored.
        viewModel.soundList.observe(this, action -> {
            if (action != null) {
                if (action == 1) {
                    new MusicSearchDialog().show(getSupportFragmentManager(), MusicSearchDialog.class.getSimpleName());
                }
                viewModel.soundList.setValue(null);
            }
        });

        // Choosing a sound shows its title, keeps its id in artist for PreviewActivity, and
        // downloads its file as recordSound.aac.
        viewModel.currentSound.observe(this, sound -> {
            if (sound != null) {
                binding.musicTitle.setText(sound.getSoundTitle());
                viewModel.artist = (sound.getSoundId());
                downloadMusic(sound.getSound());
            }
        });

        // Keeps the bar's length equal to timeout, which downloadMusic sets to the sound's
        // duration.
        viewModel.timeout.observe(this, timeout -> binding.segmentedProgressBar.setDuration(timeout));
        progressDialog = new Dialog(CameraActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Layout for the progress dialog. Its storyProgressBar is driven by the transcoder
        // listeners in transcodeAndPreview.
        progressBinding = DataBindingUtil.inflate(LayoutInflater.from(CameraActivity.this), R.layout.dailog_progress, null, false);


        progressBinding.storyProgressBar.setShader(new int[]{ContextCompat.getColor(this, R.color.colorTheme), ContextCompat.getColor(this, R.color.colorTheme), ContextCompat.getColor(this, R.color.colorTheme)});
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        Animation rotateReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_reverse);
        // The avatar and the thumbnail rotate in opposite directions while the dialog is shown.
        progressBinding.avatar.startAnimation(animation);
        progressBinding.thumbnail.startAnimation(rotateReverse);
        progressDialog.setContentView(progressBinding.getRoot());
        binding.setViewModel(viewModel);
    }

    /**
     * Any exception thrown while dismissing is printed and swallowed, so the transcoder callbacks
     * that end with this call do not fail here.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file name is always recordSound.aac in the output directory. The loader dialog appears
     * when the download starts or resumes and is dismissed on both completion and error.
     */
    public final void downloadMusic(String sound) {
        String url = "https://media.example/uploads/" + sound;
        // getOutputDir also refreshes viewModel.title, which the completion callback uses to find
        // the same file.
        String outputDir = getOutputDir().getPath();

        DownloadRequestBuilder builder = new DownloadRequestBuilder(url, outputDir, "recordSound.aac");
        DownloadRequest request = builder.build();
        request.setOnStartOrResumeListener(() -> dialogs.showLoaderDialog());

        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // errorState is set on every completed download, even when the file check below
                // fails.
                dialogs.dismissSafely();
                viewModel.errorState.set(true);
                // Prepare the downloaded sound for playback while recording
                if (new File(viewModel.title.concat("/recordSound.aac")).exists()) {
                    // The old player is released before the new one is made, so only one player is
                    // held when the sound changes.
                    if (viewModel.mediaPlayer != null) viewModel.mediaPlayer.release();
                    viewModel.mediaPlayer = new MediaPlayer();
                    try {
                        viewModel.mediaPlayer.setDataSource(viewModel.title.concat("/recordSound.aac"));
                        viewModel.mediaPlayer.prepare();
                        viewModel.repeatMode.set(0);
                        // timeout becomes the sound's length in ms, and its observer in onCreate
                        // resizes the progress bar to match.
                        viewModel.timeout.setValue((long) viewModel.mediaPlayer.getDuration());
                        Log.i("TAG", "createAudioForCamera: " + viewModel.mediaPlayer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A sound that cannot be prepared counts as none chosen.
                        viewModel.mediaPlayer.release();
                        viewModel.mediaPlayer = null;
                    }
                }
            }

            @Override
            public void onError(Error error) {
                // On error the previous player, if there is one, stays with its old sound and
                // timeout.
                dialogs.dismissSafely();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Leaving the screen ends any active segment, which adds its divider, and then unbinds
        // every use case. onResume sets the camera up again.
        if (viewModel.playing.get()) stopRecording();
        CameraX.unbindAll();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Same as onStop and onDestroy. Each return to the foreground therefore goes through the
        // permission check in onResume again.
        if (viewModel.playing.get()) stopRecording();
        CameraX.unbindAll();
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d("TAG", "onResume: ");
        boolean granted = true;
        // Any missing permission triggers one request for
        // all four with code 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }

        if (granted) {
            // With all four permissions granted, binding is left to the viewfinder's surface
            // texture listener rather than done here.
            this.binding.viewFinder.setSurfaceTextureListener(new CameraSurfaceListener(this));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 101);
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        if (viewModel.playing.get()) stopRecording();
        CameraX.unbindAll();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Static entry point that binds the camera for a given activity. Unlike resetCamera, it does
     * not unbind first.
     */
    public static void rebindCameraFor(CameraActivity cameraActivity) {
        cameraActivity.bindCamera();
    }

    /**
     * Uses the app's external files directory when external storage reports mounted, and internal
     * files otherwise. As a side effect it stores the chosen path in viewModel.title.
     * getExternalFilesDir can return null; in that case null is returned and title keeps its old
     * value.
     */
    public File getOutputDir() {
        File externalFilesDir;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            externalFilesDir = getExternalFilesDir(null);
        } else {
            externalFilesDir = getFilesDir();
        }
        if (externalFilesDir != null)
            viewModel.title = externalFilesDir.getPath();
        return externalFilesDir;
    }


    /**
     * Finishing is allowed only while not recording, and only once progress reaches 14500 or comes
     * within 500 of timeout. For example, a timeout of 10000 accepts progress 9500.
     * Short-circuiting means timeout is not read when progress is already 14500 or more. The queue
     * is then transcoded with the current soundFraction and targetBitrate.
     */
    public void onFinishClick(View view) {
        MusicPlayerViewModel audioViewModel = viewModel;
        if (!audioViewModel.playing.get() && (binding.segmentedProgressBar.currentProgress >= 14500 || binding.segmentedProgressBar.currentProgress >= audioViewModel.timeout.getValue() - 500)) {
            transcodeAndPreview(true);
        } else Toast.makeText(CameraActivity.this, getString(R.string.make_sure), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the request code used in onResume. Rebinding runs whenever CAMERA is granted,
        // whatever else was denied.
        if (requestCode == 101) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                CameraX.unbindAll();
                bindCamera();
            }

            // The first result is CAMERA, because it comes first in the requested array. If it was
            // refused and CAMERA is still not granted, muted is set so onBackPressed leaves
            // without asking.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    viewModel.muted = true;
                    CameraActivity.this.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is a gallery pick. Any other code, such as 101 when PreviewActivity
        // returns, sets muted and leaves through onBackPressed, whatever the resultCode.
        if (requestCode == 1) {
            try {
                if (data != null) {
                    String[] projection = {MediaStore.Video.Media.DATA};
                    // managedQuery ties the cursor to the activity's lifecycle. The DATA column
                    // gives a file path, which the size and duration checks below need.
                    Cursor cursor = managedQuery(data.getData(), projection, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        cursor.moveToFirst();
                        selectedVideoPath = cursor.getString(column_index);

                    } else {
                        selectedVideoPath = null;
                    }
                }

                // A null path finishes with no result set. An empty path leaves through
                // onBackPressed instead, which sets result -1.
                if (selectedVideoPath == null) {
                    Log.e("selected video path", "NULL");

                    finish();
                } else {
                    if (!selectedVideoPath.isEmpty()) {
                        File file = new File(selectedVideoPath);
                        long size = file.length();
                        // Whole megabytes by integer division, so every size band below is
                        // compared in whole numbers. For example, 5,500,000 bytes gives 5371 KB
                        // and then 5 MB.
                        long fileSizeInMB = ((size / 1024) / 1024);


                        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                        metaRetriever.setDataSource(this, Uri.fromFile(new File(selectedVideoPath)));
                        // A missing duration makes parseLong throw, and the outer catch then
                        // leaves the activity.
                        long timeInMilliseconds = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));


                        // Picked videos longer than 60,000 ms are refused with a dialog and
                        // nothing is queued. Files of 20 MB or more are refused the same way
                        // below.
                        if (timeInMilliseconds > 60000) {
                            dialogs.showPopupDialog("Too long video","This video is longer than 1 min.\n" +
                                    "Please select onOther..", "Cancel", "Select onOther", new LangDialog.DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            } else {
                            if (fileSizeInMB < 20) {
                                // A pick replaces the queue with just this file, dropping any
                                // segments recorded before it.
                                viewModel.queue = new ArrayList<>();
                                viewModel.queue.add(selectedVideoPath);
                                // Files of 0 to 2 MB skip transcoding. Larger files are scaled
                                // with settings chosen by size band.
                                if (fileSizeInMB > 2) {
                                    // The bands overlap at their edges and the first match wins. 3
                                    // MB takes 0.9 and 800, 4 MB takes 0.8 and 700, 5 MB takes 0.7
                                    // and 600, 6 MB takes 0.6 and 500, and 7 to 19 MB take 0.5 and
                                    // 400. Larger files are therefore scaled down more.
                                    if (fileSizeInMB >= 2 && fileSizeInMB <= 3) {
                                        soundFraction = 0.9f;
                                        targetBitrate = 800;
                                        Log.e("SIZE", "ORIGINAL " + fileSizeInMB + " 2-3");
                                    } else if (fileSizeInMB >= 3 && fileSizeInMB <= 4) {
                                        soundFraction = 0.8f;
                                        targetBitrate = 700;
                                        Log.e("SIZE", "ORIGINAL " + fileSizeInMB + " 3-4");
                                    } else if (fileSizeInMB >= 4 && fileSizeInMB <= 5) {
                                        soundFraction = 0.7f;
                                        targetBitrate = 600;
                                        Log.e("SIZE", "ORIGINAL " + fileSizeInMB + " 4-5");
                                    } else if (fileSizeInMB >= 5 && fileSizeInMB <= 6) {
                                        soundFraction = 0.6f;
                                        targetBitrate = 500;
                                        Log.e("SIZE", "ORIGINAL " + fileSizeInMB + " 5-6");
                                    } else if (fileSizeInMB > 6) {
                                        soundFraction = 0.5f;
                                        targetBitrate = 400;
                                        Log.e("SIZE", "ORIGINAL" + fileSizeInMB + " Great Then 6");
                                    }
                                    Log.e("saveData", "size" + fileSizeInMB);
                                    transcodeAndPreview(true);
                                } else {
                                    // For small files the loader dialog stays up while
                                    // prepareSoundAndThumbnail runs on a background thread.
                                    dialogs.showLoaderDialog();
                                    transcodeAndPreview(false);
                                }
                            } else {
                                // Both rejection dialogs have empty callbacks, so either button
                                // leaves the camera screen as it was.
                                dialogs.showPopupDialog(getResources().getString(R.string.video_size_title), getResources().getString(R.string.video_size_description), getResources().getString(R.string.cancel), getResources().getString(R.string.select_another), new LangDialog.DialogCallback() {
                                    @Override
                                    public void onConfirm() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                        metaRetriever.release();
                    } else {
                        viewModel.muted = true;
                        onBackPressed();
                    }
                }
            } catch (Exception e) {
                viewModel.muted = true;
                onBackPressed();
            }
        } else {
            viewModel.muted = true;
            onBackPressed();
        }

    }


    /**
     * Builds a new preview use case and a new video capture use case for the current playMode,
     * both at 16:9, and binds them to this activity's lifecycle by working CameraX's internal
     * repositories and fields step by step. It must run on the main thread, because
     * checkMainThread throws otherwise. Binding a use case that another lifecycle already holds
     * throws IllegalStateException.
     */
    @SuppressLint({"RestrictedApi"})
    public final void bindCamera() {
        TextureView textureView = binding.viewFinder;
        AspectRatio targetAspectRatio = AspectRatio.RATIO_16_9;
        viewModel.mediaItemArgs = new PreviewConfig.Builder(MutableOptionsBundle.create());
        MusicPlayerViewModel audioViewModel = viewModel;
        audioViewModel.mediaItemArgs.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, targetAspectRatio);
        audioViewModel.mediaItemArgs.setLensFacing(audioViewModel.playMode);
        // Preview target rotation 1 is Surface.ROTATION_90, while the capture config below uses 0
        // (ROTATION_0).
        audioViewModel.mediaItemArgs.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, 1);
        audioViewModel.mediaItem = audioViewModel.mediaItemArgs.build();
        // The preview use case comes from PreviewTransformer, which is given the viewfinder only
        // through a weak reference.
        audioViewModel.playerPlaceholder = new PreviewTransformer(audioViewModel.mediaItem, new WeakReference<>(textureView), null).previewUseCase;
        audioViewModel.mediaSourceArgs = new VideoCaptureConfig.Builder(MutableOptionsBundle.create());
        audioViewModel.mediaSourceArgs.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, targetAspectRatio);
        audioViewModel.mediaSourceArgs.getMutableConfig().insertOption(CameraDeviceConfig.OPTION_LENS_FACING, audioViewModel.playMode);
        // Capture is requested at 24 frames per second. The transcoding pass later targets 30.
        audioViewModel.mediaSourceArgs.getMutableConfig().insertOption(VideoCaptureConfig.OPTION_VIDEO_FRAME_RATE, 24);
        audioViewModel.mediaSourceArgs.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, 0);
        audioViewModel.mediaSource = audioViewModel.mediaSourceArgs.build();
        audioViewModel.mediaHolder = new VideoCapture(audioViewModel.mediaSource);
        UseCase[] useCases = new UseCase[]{audioViewModel.playerPlaceholder, audioViewModel.mediaHolder};

        // Bind the preview and video capture use cases to this activity's lifecycle
        Threads.checkMainThread();
        // The controller belongs to this activity's lifecycle, and its group is the one that
        // receives the new use cases.
        UseCaseGroupLifecycleController controller = CameraX.INSTANCE.getOrCreateUseCaseGroup(this);
        UseCaseGroup useCaseGroup = controller.getUseCaseGroup();
        // Every group known to CameraX is scanned, so one use case never ends up in two
        // lifecycles.
        Collection<UseCaseGroupLifecycleController> controllers = CameraX.INSTANCE.mUseCaseGroupRepository.getUseCaseGroups();
        for (UseCase useCase : useCases) {
            for (UseCaseGroupLifecycleController otherController : controllers) {
                UseCaseGroup otherGroup = otherController.getUseCaseGroup();
                boolean contains;
                synchronized (otherGroup.mUseCasesLock) {
                    contains = otherGroup.mUseCases.contains(useCase);
                }
                if (contains && otherGroup != useCaseGroup) {
                    throw new IllegalStateException(String.format("Use case %s already bound to a different lifecycle.",
                            useCase));
                }
            }
        }
        // onBind listeners receive the camera id before any resolution is chosen.
        for (UseCase useCase : useCases) {
            UseCase.EventListener eventListener = useCase.mUseCaseConfig.getUseCaseEventListener(null);
            if (eventListener != null) {
                eventListener.onBind(UseCase.getCameraIdUnchecked(useCase.mUseCaseConfig));
            }
        }
        UseCaseGroup currentGroup = CameraX.INSTANCE.getOrCreateUseCaseGroup(this).getUseCaseGroup();
        // existingUseCases lists what the group already holds for each camera, and newUseCases
        // lists what is being added. The surface manager uses both to suggest sizes that fit
        // together.
        Map<String, List<UseCase>> existingUseCases = new HashMap<>();
        Map<String, List<UseCase>> newUseCases = new HashMap<>();
        for (UseCase useCase : currentGroup.getUseCases()) {
            for (String cameraId : useCase.getAttachedCameraIds()) {
                List<UseCase> list = existingUseCases.get(cameraId);
                if (list == null) {
                    list = new ArrayList<>();
                    existingUseCases.put(cameraId, list);
                }
                list.add(useCase);
            }
        }
        for (UseCase useCase : useCases) {
            String cameraId;
            try {
                // The camera id is resolved from each use case's device config, which carries the
                // lens set above. A lens with no available camera information becomes an
                // IllegalArgumentException.
                cameraId = CameraX.getCameraWithCameraDeviceConfig((CameraDeviceConfig) useCase.mUseCaseConfig);
            } catch (CameraInfoUnavailableException exception) {
                throw new IllegalArgumentException("Unable to get camera id for the camera device config.", exception);
            }
            List<UseCase> list = newUseCases.get(cameraId);
            if (list == null) {
                list = new ArrayList<>();
                newUseCases.put(cameraId, list);
            }
            list.add(useCase);
        }
        for (String cameraId : newUseCases.keySet()) {
            Map<UseCase, Size> suggestedResolutions = CameraX.getSurfaceManager().getSuggestedResolutions(cameraId, existingUseCases.get(cameraId), newUseCases.get(cameraId));
            for (UseCase useCase : newUseCases.get(cameraId)) {
                Size size = suggestedResolutions.get(useCase);
                HashMap<String, Size> resolutionByCamera = new HashMap<>();
                resolutionByCamera.put(cameraId, size);
                // Each use case is offered its suggested size and returns the sizes it will use.
                // These are stored as its attached surface resolutions, which startRecording later
                // reads back through getAttachedSurfaceResolution.
                for (Map.Entry entry : useCase.onSuggestedResolutionUpdated(resolutionByCamera).entrySet()) {
                    ((Map) useCase.mAttachedSurfaceResolutionMap).put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Each use case joins the group. For every attached camera, the camera is registered as a
        // state listener of the use case, and the camera's control is stored before
        // onCameraControlReady is called.
        for (UseCase useCase : useCases) {
            synchronized (useCaseGroup.mUseCasesLock) {
                useCaseGroup.mUseCases.add(useCase);
            }
            for (String cameraId : useCase.getAttachedCameraIds()) {
                BaseCamera camera = CameraX.INSTANCE.mCameraRepository.getCamera(cameraId);
                useCase.mStateChangeListeners.add(camera);
                CameraControlInternal cameraInfo = camera.getCameraControlInternal();
                useCase.mAttachedCameraControlMap.put(cameraId, cameraInfo);
                useCase.onCameraControlReady(cameraId);
            }
        }
        synchronized (controller.mUseCaseGroupLock) {
            // The group is started at once only if the lifecycle is already at least STARTED. In
            // every case each bound use case then gets notifyState().
            if (((LifecycleRegistry) controller.mLifecycle).getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                controller.mUseCaseGroup.start();
            }
            for (UseCase useCase : controller.mUseCaseGroup.getUseCases()) {
                useCase.notifyState();
            }
        }
    }

    /**
     * Called on a background thread for gallery picks of 2 MB or less. It writes the audio of the
     * first queued file to originalSound.aac and a frame of it to temp.jpg, then loads the user's
     * profile image into SoundImageTarget together with that thumbnail file. Each step fails on
     * its own: errors are printed and the next step still runs.
     */
    public void prepareSoundAndThumbnail() {

        try {
            // Track index 1 of the first queued file is written out as originalSound.aac. A file
            // without that track, or a failed write, leaves none.
            Track track = MovieCreator.build(viewModel.queue.get(0)).getTracks().get(1);
            // A new Movie holding only that track is built as an MP4 container and written out.
            // The file therefore holds MP4-boxed audio under its .aac name.
            Movie video = new Movie();
            video.addTrack(track);
            BasicContainer mtmp = (BasicContainer) new DefaultMp4Builder().build(video);

            FileOutputStream fos = new FileOutputStream(getOutputDir().getPath().concat("/originalSound.aac"));
            FileChannel fco = fos.getChannel();

            mtmp.writeContainer(fco);

            fos.close();

        } catch (IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // The JPEG is written at quality 50. When no frame can be read, the file is left empty but
        // is still passed on.
        File file = new File(getOutputDir(), "temp.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(viewModel.queue.get(0), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            if (bmThumbnail != null) {
                bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 50, out);
            }
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        CustomTarget target = new SoundImageTarget(CameraActivity.this, file);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(CameraActivity.this).asBitmap();
        requestBuilder.load("https://media.example/uploads/" + preferences.getUser().getData().getUserProfile());

        // Glide's into must be called on the main thread, and transcodeAndPreview calls this
        // method from a worker thread.
        runOnUiThread(() -> requestBuilder.into(target));


    }

    /**
     * With trans true, joins every queued file in order into append.mp4. If a sound player exists,
     * a second pass merges append.mp4's video with recordSound.aac into finally.mp4. Both routes
     * end by opening PreviewActivity with request code 101. With trans false, it only prepares the
     * original sound and the thumbnail on a background thread.
     */
    public void transcodeAndPreview(boolean trans) {
        Log.e("SIZE", "FRACTION" + soundFraction + "ATMOS" + targetBitrate);
        Log.e("saveData", "called");
        // The torch is switched off before transcoding starts.
        viewModel.playerPlaceholder.enableTorch(false);
        if (trans) {

            // Resizers run in order, the fraction first and then the at-most bound. For example, a
            // 1080x1920 clip at fraction 0.5 becomes 540x960 before the bound of 400 is applied.
            MultiResizer formatStrategyBase = new MultiResizer();
            formatStrategyBase.addResizer(new FractionResizer(soundFraction));

            formatStrategyBase.addResizer(new AtMostResizer(targetBitrate));

            DefaultVideoStrategy.Options strategyBuilder = new DefaultVideoStrategy.Options(null);
            strategyBuilder.resizer = formatStrategyBase;
            strategyBuilder.targetFrameRate = 30;
            // Long.MIN_VALUE is the library's marker for an unknown bit rate, so the strategy
            // chooses one itself.
            strategyBuilder.targetBitRate = Long.MIN_VALUE;
            // A key frame every 3 seconds, encoded as H.264 (video/avc).
            strategyBuilder.targetKeyFrameInterval = 3.0f;
            strategyBuilder.targetMimeType = "video/avc";
            DefaultVideoStrategy videoEncoder = new DefaultVideoStrategy(strategyBuilder);
            TranscoderOptions.Builder transcodeBuilder = Transcoder.into(getOutputDir().getPath().concat("/append.mp4"));



            // Sources are added in queue order, so segments play back in the order they were
            // recorded.
            for (int i = 0; i < viewModel.queue.size(); i++) {
                String videoFilePath = viewModel.queue.get(i);
                FilePathDataSource source = new FilePathDataSource(videoFilePath);
                transcodeBuilder.addDataSource(source);
            }

            // The size strategy is set on exactly one pass: here when no sound was chosen,
            // otherwise on the merge pass below.
            if (viewModel.mediaPlayer == null) {
                transcodeBuilder.setVideoTrackStrategy(videoEncoder);
            }
            transcodeBuilder.setListener(new TranscoderListener() {
                @Override
                public void onTranscodeProgress(double progress) {
                    // The dialog is shown on the first progress report, so a run that fails before
                    // any progress never shows it.
                    if (progressDialog != null && !CameraActivity.this.progressDialog.isShowing()) {
                        CameraActivity.this.progressDialog.show();
                    }
                    if (progressBinding != null) {
                        // With a sound, this pass fills only the first half of the bar: progress
                        // 0.4 shows as 0.2.
                        if (viewModel.mediaPlayer != null)
                            progressBinding.storyProgressBar.setProgress((float) progress / 2);
                        else progressBinding.storyProgressBar.setProgress((float) progress);
                    }
                    Log.d("TAG", "onTranscodeProgress: " + progress);
                }

                @Override
                public void onTranscodeCompleted(int completionCode) {
                    Log.d("TAG", "onTranscodeCompleted: " + completionCode);
                    if (viewModel.mediaPlayer != null) {

                        // Second pass: the video track comes from append.mp4 and the audio from
                        // recordSound.aac, and the size strategy is applied here.
                        TranscoderOptions.Builder mergeBuilder = Transcoder.into(getOutputDir().getPath().concat("/finally.mp4"));

                        mergeBuilder.addDataSource(TrackType.VIDEO, getOutputDir().getPath().concat("/append.mp4"));
                        mergeBuilder.addDataSource(TrackType.AUDIO, getOutputDir().getPath().concat("/recordSound.aac"));
                        mergeBuilder.setVideoTrackStrategy(videoEncoder);

                        mergeBuilder.setListener(new TranscoderListener() {
                            @Override
                            public void onTranscodeProgress(double progress) {


                                // Maps the merge pass onto the second half of the bar: progress
                                // 0.4 shows as (0.4 + 1) / 2 = 0.7.
                                if (progressBinding != null) {
                                    if (viewModel.mediaPlayer != null)
                                        progressBinding.storyProgressBar.setProgress((float) (progress + 1) / 2);
                                }
                            }

                            @Override
                            public void onTranscodeCompleted(int successCode) {


                                // The thumbnail is taken from append.mp4, the joined video before
                                // the sound is added.
                                File file = new File(getOutputDir(), "temp.jpg");
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(file);
                                    Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(getOutputDir().getPath().concat("/append.mp4"), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                                    if (bmThumbnail != null) {
                                        bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 50, out);
                                    }
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                dismissProgressDialog();
                                Intent intent = new Intent(CameraActivity.this, PreviewActivity.class);
                                intent.putExtra("post_video", getOutputDir().getPath().concat("/finally.mp4"));
                                intent.putExtra("post_image", file.getPath());
                                if (viewModel.artist != null && !viewModel.artist.isEmpty()) {
                                    intent.putExtra("soundId", viewModel.artist);
                                }
                                // PreviewActivity comes back with code 101, and onActivityResult
                                // treats any code but 1 as a reason to leave this screen.
                                startActivityForResult(intent, 101);

                            }

                            @Override
                            public void onTranscodeFailed(Throwable exception) {
                                // On failure the dialog closes and a toast appears. The queue and
                                // the files stay as they were.
                                dismissProgressDialog();
                                Toast.makeText(CameraActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onTranscodeCanceled() {

                            }


                        });
                        mergeBuilder.transcode();

                    } else {
                        Log.i("TAG", "onCombineFinished: is original sound");
                        // No sound chosen: the recording's own audio is kept. It is extracted from
                        // append.mp4 into originalSound.aac and the thumbnail is written, all on a
                        // new thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Same extraction as in prepareSoundAndThumbnail, but from the
                                    // joined append.mp4.
                                    Track track = MovieCreator.build(getOutputDir().getPath().concat("/append.mp4")).getTracks().get(1);
                                    Movie video = new Movie();
                                    video.addTrack(track);
                                    BasicContainer mtmp = (BasicContainer) new DefaultMp4Builder().build(video);

                                    FileOutputStream fos = new FileOutputStream(getOutputDir().getPath().concat("/originalSound.aac"));
                                    FileChannel fco = fos.getChannel();

                                    mtmp.writeContainer(fco);

                                    fos.close();

                                } catch (IOException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                File file = new File(getOutputDir(), "temp.jpg");
                                FileOutputStream out;
                                try {
                                    out = new FileOutputStream(file);
                                    Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(getOutputDir().getPath().concat("/append.mp4"), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                                    if (bmThumbnail != null) {
                                        bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 50, out);
                                    }
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Receives the user's profile image. It is saved as
                                // soundImage.jpeg at quality 10 and passed as sound_image. If
                                // loading fails, the preview opens with the same extras except
                                // sound_image.
                                CustomTarget target = new CustomTarget() {
                                    @Override
                                    public void onResourceReady(Object resource, Transition transition) {
                                        Bitmap soundBitmap = (Bitmap) resource;
                                        File soundImageFile = new File(getOutputDir(), "soundImage.jpeg");
                                        try {
                                            FileOutputStream soundOut = new FileOutputStream(soundImageFile);
                                            soundBitmap.compress(Bitmap.CompressFormat.JPEG, 10, soundOut);
                                            soundOut.flush();
                                            soundOut.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // Without a written cover the preview opens as when the image fails to load.
                                            onLoadFailed(null);
                                            return;
                                        }
                                        dismissProgressDialog();
                                        Intent intent = new Intent(CameraActivity.this, PreviewActivity.class);
                                        intent.putExtra("post_video", getOutputDir().getPath().concat("/append.mp4"));
                                        intent.putExtra("post_image", file.getPath());
                                        intent.putExtra("post_sound", getOutputDir().getPath().concat("/originalSound.aac"));
                                        intent.putExtra("sound_image", getOutputDir().getPath().concat("/soundImage.jpeg"));
                                        startActivityForResult(intent, 101);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable drawable) {
                                        dismissProgressDialog();
                                        Intent intent = new Intent(CameraActivity.this, PreviewActivity.class);
                                        intent.putExtra("post_video", getOutputDir().getPath().concat("/append.mp4"));
                                        intent.putExtra("post_image", file.getPath());
                                        intent.putExtra("post_sound", getOutputDir().getPath().concat("/originalSound.aac"));
                                        startActivityForResult(intent, 101);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable drawable) {
                                    }
                                };
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(CameraActivity.this).asBitmap();
                                requestBuilder.load("https://media.example/uploads/" + preferences.getUser().getData().getUserProfile());
                                runOnUiThread(() -> requestBuilder.into(target));
                            }
                        }).start();

                    }
                }

                @Override
                public void onTranscodeFailed(Throwable exception) {
                    // A failure of the first pass; the merge pass never starts.
                    Log.d("TAG", "onTranscodeCanceled: " + exception);
                    dismissProgressDialog();
                    Toast.makeText(CameraActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onTranscodeCanceled() {
                    // A cancelled pass leaves the progress dialog as it is.
                    Log.d("TAG", "onTranscodeCanceled: ");
                }

            });
            transcodeBuilder.transcode();
        } else {
            // Small gallery files go straight to sound and thumbnail preparation without being
            // re-encoded.
            new Thread(this::prepareSoundAndThumbnail).start();

        }
    }

    /**
     * Starts one segment: resumes the chosen sound, queues a new file video<queueIndex>.mp4,
     * starts the VideoCapture by hand through its internal fields, then resumes the bar's auto
     * progress. If the bar is already full, the method returns after the animation and errorState
     * have been set. Past that check, playing becomes true on every path, including the error
     * paths.
     */
    @SuppressLint({"RestrictedApi"})
    public final void startRecording() {
        viewModel.errorState.set(true);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale);
        binding.recordButton.startAnimation(animation);

        SegmentedProgressBar segmentedProgressBar = binding.segmentedProgressBar;
        // A progress percent of 100 means the bar is full and no further segment is started.
        if (segmentedProgressBar.getProgressPercent() == 100) return;

        // The sound resumes from where stopRecording paused it.
        if (viewModel.mediaPlayer != null) viewModel.mediaPlayer.start();
        // queueIndex goes up in every stopRecording, so segments get distinct names: video0.mp4,
        // then video1.mp4 after the first stop.
        File saveLocation = new File(getOutputDir(), "video" + viewModel.queueIndex + ".mp4");
        viewModel.queue.add(getOutputDir().getPath().concat("/video") + viewModel.queueIndex + ".mp4");
        VideoCapture videoCapture = viewModel.mediaHolder;
        // Callbacks run directly on whichever thread reports them. Both callbacks here are empty,
        // so capture errors produce no visible message.
        Executor executor = Runnable::run;
        VideoCapture.OnVideoSavedListener savedCallback = new VideoCapture.OnVideoSavedListener() {
            @Override
            public void onVideoSaved(File file) {
            }

            @Override
            public void onError(VideoCapture.VideoCaptureError error, String message, Throwable cause) {
            }
        };

        // Start capturing the next segment into saveLocation
        videoCapture.mIsFirstVideoSampleWrite.set(false);
        videoCapture.mIsFirstAudioSampleWrite.set(false);
        VideoCapture.Metadata metadata = VideoCapture.DEFAULT_METADATA;
        VideoCapture.VideoCaptureError encoderError = VideoCapture.VideoCaptureError.ENCODER_ERROR;
        Log.i("VideoCapture", "startRecording");
        // The labeled blocks stand in for early returns. break start jumps to the single
        // encoder-error report after the block, and break recording skips that report.
        VideoCapture.VideoSavedListenerWrapper listener = videoCapture.new VideoSavedListenerWrapper(executor, savedCallback);
        recording:
        {
            // mEndOfAudioVideoSignal set means the capture is idle. If it is clear, a recording is still running and
            // the request is rejected with RECORDING_IN_PROGRESS.
            if (!videoCapture.mEndOfAudioVideoSignal.get()) {
                listener.onError(VideoCapture.VideoCaptureError.RECORDING_IN_PROGRESS, "It is still in video recording!", null);
            } else {
                String message = "AudioRecorder start fail";
                IllegalStateException startError;
                start:
                {
                    try {
                        // The audio recorder is started first. If it throws, the report keeps the
                        // default message about the AudioRecorder.
                        videoCapture.mAudioRecorder.startRecording();
                    } catch (IllegalStateException e) {
                        startError = e;
                        break start;
                    }
                    String cameraId = UseCase.getCameraIdUnchecked((VideoCaptureConfig) videoCapture.mUseCaseConfig);
                    try {
                        Log.i("VideoCapture", "videoEncoder start");
                        videoCapture.mVideoEncoder.start();
                        Log.i("VideoCapture", "audioEncoder start");
                        videoCapture.mAudioEncoder.start();
                    } catch (IllegalStateException e) {
                        startError = e;
                        // After an encoder start failure, the encoders are set up again at the
                        // surface resolution attached in bindCamera.
                        videoCapture.setupEncoder(videoCapture.getAttachedSurfaceResolution(cameraId));
                        message = "Audio/Video encoder start fail";
                        break start;
                    }
                    int orientation;
                    try {
                        CameraInfo cameraInfo = CameraX.getCameraInfo(cameraId);
                        // Target rotation defaults to 0 when unset. The sensor orientation for it
                        // becomes the muxer's orientation hint, falling back to 0 when camera
                        // information is unavailable.
                        int rotation = ((ImageOutputConfig) videoCapture.mUseCaseConfig).getTargetRotation(0);
                        orientation = ((Camera2CameraInfo) cameraInfo).getSensorRotationDegrees(rotation);
                    } catch (CameraInfoUnavailableException e) {
                        Log.e("VideoCapture", "Unable to retrieve camera sensor orientation.", e);
                        orientation = 0;
                    }
                    try {
                        synchronized (videoCapture.mMuxerLock) {
                            // Output format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
                            // DEFAULT_METADATA is used, so a location is written only if that
                            // metadata carries one.
                            videoCapture.mMuxer = new MediaMuxer(saveLocation.getAbsolutePath(), 0);
                            videoCapture.mMuxer.setOrientationHint(orientation);
                            if (metadata.location != null) {
                                videoCapture.mMuxer.setLocation((float) metadata.location.getLatitude(), (float) metadata.location.getLongitude());
                            }
                        }
                    } catch (IOException e) {
                        videoCapture.setupEncoder(videoCapture.getAttachedSurfaceResolution(cameraId));
                        listener.onError(VideoCapture.VideoCaptureError.MUXER_ERROR, "MediaMuxer creation failed!", e);
                        break recording;
                    }
                    // These flags change only after the muxer exists, so any failed start above
                    // leaves mEndOfAudioVideoSignal set and the capture idle.
                    videoCapture.mEndOfVideoStreamSignal.set(false);
                    videoCapture.mEndOfAudioStreamSignal.set(false);
                    videoCapture.mEndOfAudioVideoSignal.set(false);
                    videoCapture.mIsRecording = true;
                    videoCapture.notifyActive();
                    // Encoding runs on the capture's own audio and video handlers, and only the
                    // video task is given saveLocation.
                    videoCapture.mAudioHandler.post(new AudioEncodeTask(videoCapture, listener));
                    videoCapture.mVideoHandler.post(new VideoEncodeTask(videoCapture, listener, saveLocation));
                    break recording;
                }
                listener.onError(encoderError, message, startError);
            }
        }

        SegmentedProgressBar bar = binding.segmentedProgressBar;
        AutoProgress autoProgress = bar.autoProgress;
        // Without auto progress the bar does not advance, and this is only logged.
        if (autoProgress == null) {
            Log.e("SegmentedProgressBar", "resume: Auto progress is not initialized. Use \"enableAutoProgressView\" to initialize the progress bar.");
        } else autoProgress.resume();
        viewModel.playing.set(true);
    }

    /**
     * Stops the recording of video.
     */
    @SuppressLint({"RestrictedApi"})
    public final void stopRecording() {
        binding.recordButton.clearAnimation();
        if (viewModel.mediaPlayer != null) viewModel.mediaPlayer.pause();
        // queueIndex advances on every call, even when nothing was recording, so the next segment
        // gets a new file name.
        viewModel.queueIndex++;
        // Pausing saves the elapsed time in pausedElapsed, then clears the handler's pending
        // messages with code 1. A bar that is already paused is left alone.
        AutoProgress autoProgress = binding.segmentedProgressBar.autoProgress;
        if (autoProgress == null) {
            Log.e("SegmentedProgressBar", "pause: Auto progress is not initialized. Use \"enableAutoProgressView\" to initialize the progress bar.");
        } else if (!autoProgress.isPaused()) {
            autoProgress.pausedElapsed = autoProgress.getElapsed();
            autoProgress.handler.removeMessages(1);
        }

        SegmentedProgressBar segmentedProgressBar = binding.segmentedProgressBar;
        float lastDivider = segmentedProgressBar.lastDividerPosition;
        float current = segmentedProgressBar.currentPosition;
        // A divider marks the end of the segment at the current position. A second stop at the
        // same position adds none, so dividerCount counts distinct positions.
        if (lastDivider != current) {
            segmentedProgressBar.lastDividerPosition = current;
            segmentedProgressBar.dividerCount++;
            segmentedProgressBar.dividerPositions.add(current);
            segmentedProgressBar.invalidate();
        } else {
            Log.w("SegmentedProgressBar", "addDivider: Divider already added to current position");
        }
        viewModel.playing.set(false);

        VideoCapture videoCapture = viewModel.mediaHolder;
        Log.i("VideoCapture", "stopRecording");
        // notifyInactive runs on every call. Only the end-of-audio flag below depends on a
        // recording being active.
        videoCapture.notifyInactive();
        // mEndOfAudioStreamSignal is set only while a recording is active (mEndOfAudioVideoSignal clear
        // and mIsRecording set). Stopping an idle capture leaves it unchanged.
        if (!videoCapture.mEndOfAudioVideoSignal.get() && videoCapture.mIsRecording) {
            videoCapture.mEndOfAudioStreamSignal.set(true);
        }
    }


    /**
     * Calls CameraX.unbindAll() and then binds again with the current playMode.
     */
    public final void resetCamera() {
        CameraX.unbindAll();
        bindCamera();
    }

}
