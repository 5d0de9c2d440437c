/*
 * On click, closes the main activity's dialog and then stores rate_app_done as true.
 * SendFeedbackListener stores the same flag, so either click leaves the same saved value.
 */
package app.home.ui;

import android.view.View;

import com.alvetor.wowtok.view.home.MainActivity;

import app.main.PreferencesManager;

public class RateAppDoneListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppDoneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        PreferencesManager preferences = activity.preferences;
        preferences.editor.putBoolean("rate_app_done", true);
        preferences.editor.apply();
    }
}
