/*
 * Removes a double-tap heart image from an item's right toolbar once its animation ends, so each
 * heart stays on screen for one animation run. It keeps the item binding and the heart view, so
 * removal targets that view alone.
 */
package app.player.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.alvetor.wowtok.view.video.PlayerActivity;

import app.databinding2.VideoDetailBindingBase;

public class HeartAnimationListener implements Animation.AnimationListener {
    public final PlayerActivity activity;
    public final ImageView heartView;
    public final VideoDetailBindingBase holder;

    public HeartAnimationListener(PlayerActivity activity, VideoDetailBindingBase holder, ImageView heartView) {
        this.activity = activity;
        this.holder = holder;
        this.heartView = heartView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If the toolbar was already cleared by a later tap, the heart is no longer a child, and
        // removeView leaves the toolbar unchanged.
        holder.rightToolbar.removeView(heartView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
