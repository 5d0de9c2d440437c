/*
 * On click, writes 0 to the openTime preference, applies the edit, and then closes the main
 * activity's current dialog. The write is applied before the dismissal.
 */
package app.home.ui;

import android.view.View;

import com.alvetor.wowtok.view.home.MainActivity;

import app.main.PreferencesManager;

public class OpenTimeResetListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenTimeResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferencesManager preferences = activity.preferences;
        preferences.editor.putInt("openTime", 0);
        preferences.editor.apply();
        activity.dialog.dismiss();
    }
}
