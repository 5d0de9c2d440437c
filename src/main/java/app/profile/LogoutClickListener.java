/*
 * Opens LangDialog's language dialog from the settings screen. Confirming restarts MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and finishes the settings screen. Cancelling only calls
 * dismissLoginDialog on that screen.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.profile.SettingsActivity;

import app.main.LangDialog;

public class LogoutClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public LogoutClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        LangDialog langDialog = new LangDialog(activity);
        langDialog.showLanguageDialog(new LangDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // finish() ends the settings screen even when no MainActivity is in the stack for
                // the flag to clear above.
                activity.finish();
            }

            @Override
            public void onCancel() {
                activity.dismissLoginDialog();
            }
        });
    }
}
