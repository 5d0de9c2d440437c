/*
 * Removes a double-tap heart image from a video item's right toolbar once its animation ends, so
 * the heart stays on screen only while it fades; start and repeat events do nothing.
 */
package app.home.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

import app.databinding2.VideoDetailBindingBase;

public class HeartAnimationListener implements Animation.AnimationListener {
    public final VideoDetailBindingBase binding;
    public final ImageView heart;

    public HeartAnimationListener(VideoFeedFragment fragment, VideoDetailBindingBase binding, ImageView heart) {
        this.binding = binding;
        this.heart = heart;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // EMPTY
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The heart must still be a child of rightToolbar here; onDoubleTap adds it there before
        // starting the animation.
        binding.rightToolbar.removeView(heart);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // EMPTY
    }
}
