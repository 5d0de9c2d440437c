/*
 * Hides its view with GONE when the animation it listens to finishes, so the view no longer takes
 * up layout space.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.alvetor.wowtok.view.base.BaseActivity;

/**
 * Listener to hide view after animation ends.
 */
public class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final BaseActivity activity;
    public final View view;

    public HideOnAnimationEndListener(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // No action needed
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE takes the view out of the layout, so nearby views move into its space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No action needed
    }
}
