/*
 * Turns taps in the video feed into actions on the player screen. onItemAction dispatches on an
 * integer action code to open a profile, toggle playback, share, save, open a sound's video list,
 * report, download with a progress dialog, reload the player, or open the comment sheet. Actions
 * that need an account check the shared access token first. Sharing the page and opening a sound
 * show the login dialog and re-check the token in its callback. Saving does nothing without a
 * token. onDoubleTap likes the video, resumes playback and shows a fading heart, which
 * HeartAnimationListener removes when the animation ends.
 */
package app.player.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.home.SoundVideosActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.alvetor.wowtok.view.search.HashTagActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;

import app.adapters.FeedAdapter;
import app.databinding2.VideoDetailBindingBase;
import app.home.ui.CommentSheetFragment;
import app.main.ApiClient;
import app.main.LangDialog;
import app.main.StoragePaths;
import app.viewmodel.IgnoreResponseConsumer;
import app.viewmodel.NoOpConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class PlayerMenuListener implements FeedAdapter.FeedActionListener {
    public final PlayerActivity activity;

    public PlayerMenuListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(Video.Data data, int position, int action, VideoDetailBindingBase binding) {
        // Action codes are bare integers chosen by the caller; a code with no case below, such as
        // 0 or 11, does nothing.
        switch (action) {
            case 1:
                // Action 1 opens the author's profile, passing the video's user id under the extra
                // key "userid".
                Intent profileIntent = new Intent(activity, FetchUserActivity.class);
                profileIntent.putExtra("userid", data.getUserId());
                activity.startActivity(profileIntent);
                break;
            case 2:
                if (activity.exoPlayer != null) {
                    // Passes the negation of getPlayWhenReady() back through setPlayWhenReady(). The call is skipped when no
                    // player exists, for example after the scroll listener has released it.
                    activity.exoPlayer.setPlayWhenReady(!activity.exoPlayer.getPlayWhenReady());
                }
                break;
            case 3:
                // Action 3 shows the share page at once when a token exists. Otherwise the login
                // dialog's callback checks the token again, so the page opens only if a login has
                // produced a token by then.
                if (!ApiClient.accessToken.isEmpty()) {
                    PlayerActivity.showSharePage(activity, data.getUserId());
                } else {
                    activity.showLoginDialog(activity, () -> {
                        if (!ApiClient.accessToken.isEmpty()) {
                            PlayerActivity.showSharePage(activity, data.getUserId());
                        }
                    });
                }
                break;
            case 4:
                if (!ApiClient.accessToken.isEmpty()) {
                    // Action 4 saves the post on the server and ignores the response. The
                    // subscription joins the view model's disposables so it can be cleared along
                    // with them. Without a token nothing happens and no login is offered.
                    activity.playerViewModel.disposables.add(ApiClient.createApiService().saveVideo(ApiClient.accessToken, data.getPostId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(IgnoreResponseConsumer.INSTANCE));
                }
                break;
            case 6:
                // Action 6 shows the share sheet with the whole video record and does not check
                // for a login.
                PlayerActivity.showShareSheet(activity, data);
                break;
            case 7:
                // Action 7 opens the videos that use this sound. Both branches pass the sound id
                // and sound under the same keys, and the logged-out branch does so only after a
                // login leaves a token.
                if (ApiClient.accessToken.isEmpty()) {
                    activity.showLoginDialog(activity, () -> {
                        if (!ApiClient.accessToken.isEmpty()) {
                            Intent intent = new Intent(activity, SoundVideosActivity.class);
                            intent.putExtra("soundid", data.getSoundId());
                            intent.putExtra("sound", data.getSound());
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(activity, SoundVideosActivity.class);
                    intent.putExtra("soundid", data.getSoundId());
                    intent.putExtra("sound", data.getSound());
                    activity.startActivity(intent);
                }
                break;
            case 9:
                // Action 9 rebuilds the player for this item from the fixed uploads base URL
                // followed by the post's video file name, so a video named a.mp4 plays from the
                // base URL plus "a.mp4".
                PlayerActivity.initializePlayer(activity, "https://videos.example/uploads/" + data.getPostVideo(), binding);
                break;
            case 8:
                // Action 8 asks for confirmation first. Only onConfirm opens the report dialog,
                // and cancelling leaves everything as it was.
                new LangDialog(activity).showPopupDialog("Report this post",
                        "Are you sure you want to\nreport this post?", "Cancel", "Yes, Report",
                        new LangDialog.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                PlayerActivity.showReportDialog(activity, data);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
                break;
            case 10:
                // Action 10 records the download on the server only when a token exists, but the
                // file download below runs either way.
                if (!ApiClient.accessToken.isEmpty()) {
                    activity.playerViewModel.disposables.add(ApiClient.createApiService().registerDownload(ApiClient.accessToken, data.getPostId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(NoOpConsumer.INSTANCE));
                }
                // Checking isShowing avoids calling show on a progress dialog that is already
                // open.
                if (!activity.uploadDialog.isShowing()) {
                    activity.uploadDialog.show();
                }

                // The file is written into the videos directory under the post's video name. The
                // media scan below builds its path by concatenating the same two strings.
                PRDownloader.download("https://videos.example/uploads/" + data.getPostVideo(), StoragePaths.videosDir, data.getPostVideo())
                        .build()
                        .setOnProgressListener(progress ->
                        {
                            // Multiplying by 100 before the long division keeps whole-percent
                            // precision. For example, 512 of 2048 bytes gives 25, which is then
                            // passed to setProgress() as 0.25.
                            float percent = activity.progressValue = progress.currentBytes * 100L / progress.totalBytes;
                            activity.uploadDialogBinding.progressBar.setProgress(percent / 100.0F);
                            Log.e("DOWNLOAD", "" + activity.progressValue);
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                // Any exception from dismiss is printed and swallowed, so the
                                // toast, the media scan and the playback toggle still run.
                                try {
                                    activity.uploadDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                                // Scanning the saved file adds it to the system media index, so
                                // other apps can find it; the callback only logs the scanned path
                                // and its URI.
                                MediaScannerConnection.scanFile(activity, new String[]{StoragePaths.videosDir + data.getPostVideo()}, null,
                                        (path, uri) -> {
                                            Log.i("ExternalStorage", "Scanned " + path + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        });
                                // Passes the opposite of getPlayWhenReady() to setPlayWhenReady(), the same as on completion.
                                // The error path does the same thing.
                                if (activity.exoPlayer != null) {
                                    if (activity.exoPlayer.getPlayWhenReady()) {
                                        activity.exoPlayer.setPlayWhenReady(false);
                                    } else {
                                        activity.exoPlayer.setPlayWhenReady(true);
                                    }
                                }
                            }

                            @Override
                            public void onError(Error error) {
                                // Same tolerant dismiss as on completion. The downloader leaves no
                                // partial file; the failure is shown as a toast.
                                try {
                                    activity.uploadDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The failure toast uses the generic error string; the error
                                // object's details are not shown or logged.
                                Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                                if (activity.exoPlayer != null) {
                                    if (activity.exoPlayer.getPlayWhenReady()) {
                                        activity.exoPlayer.setPlayWhenReady(false);
                                    } else {
                                        activity.exoPlayer.setPlayWhenReady(true);
                                    }
                                }
                            }
                        });
                break;
            case 5: {
                Log.e("COUNTS", "CALLED");
                // Action 5 opens the comment sheet for this post, seeded through its arguments
                // with the post id and the current comment count.
                CommentSheetFragment commentSheetFragment = new CommentSheetFragment();
                // The sheet reports a new count through this listener. It is written both to the
                // data model and to this item's count text, so the stored and shown counts stay in
                // step; for example, a count of 12 becomes the text returned by formatCount(12).
                commentSheetFragment.listener = count -> {
                    data.setPostCommentsCount(count);
                    binding.commentCountText.setText(ApiClient.formatCount(count));
                };
                Bundle bundle = new Bundle();
                bundle.putString("postid", data.getPostId());
                bundle.putInt("commentCount", data.getPostCommentsCount());
                commentSheetFragment.setArguments(bundle);
                commentSheetFragment.show(activity.getSupportFragmentManager(), CommentSheetFragment.class.getSimpleName());
            }
            break;
        }
    }

    @Override
    public void onHashtagClick(String tag) {
        Intent intent = new Intent(activity, HashTagActivity.class);
        intent.putExtra("hashtag", tag);
        activity.startActivity(intent);
    }

    @Override
    public void onDoubleTap(Video.Data data, MotionEvent motionEvent, VideoDetailBindingBase binding) {
        // A double tap only ever likes: performClick runs only while isLiked is false, so an
        // already liked video stays liked.
        if (!binding.likeButton.isLiked()) {
            binding.likeButton.performClick();
        }
        // Playback is switched on rather than toggled, and the call is skipped when no player
        // exists.
        if (activity.exoPlayer != null && !activity.exoPlayer.isPlaying()) {
            activity.exoPlayer.setPlayWhenReady(true);
        }
        // Show a tilted heart at the tap position that fades out
        int x = (int) motionEvent.getX() - 200;
        int y = (int) motionEvent.getY() - 200;
        Log.i("ContentValues", "showHeart: " + x + "------" + y);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ImageView heartView = new ImageView(activity);
        params.setMargins(x, y, 0, 0);
        heartView.setLayoutParams(params);
        // nextInt(60) returns 0 to 59, so the rotation ranges from -30 to 29 degrees.
        heartView.setRotation(new Random().nextInt(60) - 30);
        heartView.setImageResource(R.drawable.ic_heart_gradient);
        // Every child of rightToolbar is removed before the new heart is added, including a heart
        // from an earlier tap that is still fading.
        if (binding.rightToolbar.getChildCount() > 0) {
            binding.rightToolbar.removeAllViews();
        }
        binding.rightToolbar.addView(heartView);
        Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        // The listener removes this heart from the toolbar once the fade-out ends.
        animation.setAnimationListener(new HeartAnimationListener(activity, binding, heartView));
        heartView.startAnimation(animation);
    }
}
