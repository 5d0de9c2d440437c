/*
 * Carries out the actions that a feed item reports, picking each one by an integer type code, and
 * also handles double taps and hashtag taps. Several actions need a non-empty
 * ApiClient.accessToken. Without one, they open the MainActivity login dialog and pass a callback
 * that checks the token again before going on. Work goes through the shared VideoFeedFragment: its
 * viewModel, player, child fragment manager and context. A double tap likes the video, resumes
 * playback and shows a fading heart, which HeartAnimationListener removes afterwards.
 */
package app.home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.home.SoundVideosActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.alvetor.wowtok.view.search.HashTagActivity;

import app.adapters.FeedAdapter;
import app.databinding2.VideoDetailBindingBase;
import app.home.share.ShareFragment;
import app.main.ApiClient;
import app.main.LangDialog;
import app.viewmodel.NoOpResponseConsumer;

import java.util.Random;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoActionHandler implements FeedAdapter.FeedActionListener {
    public final VideoFeedFragment feed;
    
    public VideoActionHandler(VideoFeedFragment feed) {
        this.feed = feed;
    }

    @Override
    public void onItemAction(Video.Data data, int position, int type, VideoDetailBindingBase binding) {
        switch (type) {
            case 4:
                // Detail is fetched only for a logged-in user, which here means a non-empty access
                // token; with none, the login dialog opens first and the like goes on after it.
                if (!ApiClient.accessToken.isEmpty()) {
                    feed.viewModel.fetchDetail(data.getPostId());
                } else if (feed.getActivity() instanceof MainActivity) {
                    ((MainActivity) feed.getActivity()).showLoginDialog(feed.getActivity(), () -> {
                        // The token is checked again because the callback can run without a
                        // successful login; if it is still empty, nothing is fetched.
                        if (!ApiClient.accessToken.isEmpty()) {
                            feed.viewModel.fetchDetail(data.getPostId());
                        }
                    });
                }
                break;

            case 5:
                CommentSheetFragment commentSheetFragment = new CommentSheetFragment();
                // The sheet reports a new total through this listener, which updates both the
                // item's data and its on-screen count without reloading the item.
                commentSheetFragment.listener = count -> {
                    data.setPostCommentsCount(count);
                    binding.commentCountText.setText(ApiClient.formatCount(count));
                };
                Bundle bundle = new Bundle();
                bundle.putString("postid", data.getPostId());
                bundle.putInt("commentCount", data.getPostCommentsCount());
                commentSheetFragment.setArguments(bundle);
                commentSheetFragment.show(feed.getChildFragmentManager(), CommentSheetFragment.class.getSimpleName());
                break;

            case 6:
                ShareFragment shareFragment = new ShareFragment();
                Bundle args = new Bundle();
                // The whole item is serialized with Gson, so the share sheet gets every field in
                // one string argument.
                args.putString("video", new Gson().toJson(data));
                shareFragment.setArguments(args);
                shareFragment.show(feed.getChildFragmentManager(), ShareFragment.class.getSimpleName());
                break;

            case 3:
                // A logged-in user goes straight to the gift bubble dialog; otherwise followAuthor
                // runs after login and repeats the token check before showing it.
                if (!ApiClient.accessToken.isEmpty()) {
                    new LangDialog(feed.getContext()).showSendBubbleDialog(new GiftDialogListener(feed, data.getUserId()));
                } else {
                    if (feed.getActivity() != null && feed.getActivity() instanceof MainActivity) {
                        ((MainActivity) feed.getActivity()).showLoginDialog(feed.getActivity(), () -> followAuthor(data));
                    }
                }
                break;

            case 7:
                // Without a token, login comes first, and the callback re-enters this method with
                // type 7, which then takes the else branch.
                if (ApiClient.accessToken.isEmpty()) {
                    if (feed.getActivity() != null && feed.getActivity() instanceof MainActivity) {
                        ((MainActivity) feed.getActivity()).showLoginDialog(feed.getActivity(), () -> {
                            // The callback opens the sound page only if a token is set by the time it runs.
                            if (!ApiClient.accessToken.isEmpty()) {
                                onItemAction(data, position, 7, binding);
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(feed.getContext(), SoundVideosActivity.class);
                    intent.putExtra("soundid", data.getSoundId());
                    intent.putExtra("sound", data.getSound());
                    feed.startActivity(intent);
                }
                break;
            case 1:
                Intent user_intent = new Intent(feed.getContext(), FetchUserActivity.class);
                user_intent.putExtra("userid", data.getUserId());
                feed.startActivity(user_intent);

                break;
            case 9:
                // The chosen position is recorded on the fragment before the player is prepared
                // with the item's video file name appended to the uploads base address.
                feed.selectedPosition = position;
                VideoFeedFragment.preparePlayer(feed, "https://videos.example/uploads/" + data.getPostVideo(), binding);
                break;
            case 2:
                if (feed.player!= null) {
                    // Toggles playback, so a playing video pauses and a paused one resumes; with
                    // no player yet, the tap does nothing.
                    if (feed.player.getPlayWhenReady())
                        feed.player.setPlayWhenReady(false);
                    else
                        feed.player.setPlayWhenReady(true);
                }
                break;
            case 10:

                // PAUSE PLYER BEFORE DOWNLOAD
                if (feed.player != null) {
                    if (feed.player.getPlayWhenReady())
                        feed.player.setPlayWhenReady(false);
                }

                    // This is set before the permission branch, so it is in place on either path.
                    VideoFeedFragment.currentVideo = data;
                    // CHECK FOR PERMISSION AND DOWNLOAD VIDEO
                    if (feed.getActivity() != null) {
                        // The download starts at once only if both read and write storage
                        // permissions are granted; if either is missing, both are requested
                        // together with code 101.
                        if (ContextCompat.checkSelfPermission(feed.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(feed.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            feed.downloadCurrentVideo();
                        } else {
                            feed.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        }
                    }

                // UPDATE DOWNLOAD COUNT IF LOGGED IN USER
                if (!ApiClient.accessToken.isEmpty()) {
                    // The count update is sent whenever a token exists, even when the download is
                    // waiting on a permission answer. It runs on the io scheduler, its response is
                    // ignored, and its subscription is kept in the view model's disposables.
                    feed.viewModel.disposables.add(ApiClient.createApiService().updateDownloadCount(ApiClient.accessToken, data.getPostId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(NoOpResponseConsumer.INSTANCE));
                }

                break;
            case 8:
                // The report dialog opens only after the user confirms; cancel does nothing.
                new LangDialog(feed.getContext()).showPopupDialog(feed.getResources().getString(R.string.report_post), feed.getResources().getString(R.string.report_post_confirm), feed.getResources().getString(R.string.cancel), feed.getResources().getString(R.string.yes), new LangDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        VideoFeedFragment.showReportDialog(feed, data);
                    }

                    @Override
                    public void onCancel() {}
                });
                break;
        }
    }

    @Override
    public void onDoubleTap(Video.Data data, MotionEvent event, VideoDetailBindingBase binding) {
        // The click happens only when the item is not yet liked, so a double tap never removes a
        // like.
        if (!binding.likeButton.isLiked())
            binding.likeButton.performClick();
        // A paused video is resumed, so a double tap also restarts stopped playback.
        if (feed.player != null && !feed.player.isPlaying())
            feed.player.setPlayWhenReady(true);
        // Place a randomly tilted heart around the tap point and fade it out
        int x = (int) event.getX() - 200;
        int y = (int) event.getY() - 200;
        Log.i("ContentValues", "showHeart: " + x + "------" + y);
        // A value of -2 means wrap content for both width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        ImageView heart = new ImageView(feed.getActivity());
        params.setMargins(x, y, 0, 0);
        heart.setLayoutParams(params);
        // nextInt(60) yields 0 to 59, so the tilt ranges from -30 to 29 degrees.
        heart.setRotation(new Random().nextInt(60) - 30);
        heart.setImageResource(R.drawable.ic_heart_gradient);
        // Clearing the toolbar first leaves at most one heart on screen when taps come quickly.
        if (binding.rightToolbar.getChildCount() > 0) {
            binding.rightToolbar.removeAllViews();
        }
        binding.rightToolbar.addView(heart);
        Animation animation = AnimationUtils.loadAnimation(feed.getActivity(), android.R.anim.fade_out);
        animation.setAnimationListener(new HeartAnimationListener(feed, binding, heart));
        heart.startAnimation(animation);
    }

    @Override
    public void onHashtagClick(String tag) {
        // Opens the hashtag page for the tapped tag; no login check is made.
        Intent intent = new Intent(feed.getContext(), HashTagActivity.class);
        intent.putExtra("hashtag", tag);
        feed.startActivity(intent);
    }

    /**
     * Used as the login callback for case 3; the token is checked again, so the gift dialog opens
     * only if login set one.
     */
    public void followAuthor(Video.Data data) {
        if (!ApiClient.accessToken.isEmpty()) {
            new LangDialog(feed.getContext()).showSendBubbleDialog(new GiftDialogListener(feed, data.getUserId()));
        }
    }
}
