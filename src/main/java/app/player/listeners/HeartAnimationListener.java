package app.player.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.alvetor.wowtok.view.video.PlayerActivity;

import app.databinding2.VideoItemBinding3;

/**
 * Removes a double-tap heart from its item once its animation ends.
 */
public class HeartAnimationListener implements Animation.AnimationListener {
    public final PlayerActivity activity;
    public final ImageView heartView;
    public final VideoItemBinding3 holder;

    public HeartAnimationListener(PlayerActivity activity, VideoItemBinding3 holder, ImageView heartView) {
        this.activity = activity;
        this.holder = holder;
        this.heartView = heartView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Without this removal, hearts would pile up in the toolbar.
        holder.rightToolbar.removeView(heartView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
