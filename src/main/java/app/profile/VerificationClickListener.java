/*
 * Chooses the verification action from the static SettingsActivity.verificationStatus. "1" shows a
 * done message and "2" shows a status message, both as long toasts. Any other value opens
 * VerificationActivity.
 */
package app.profile;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.profile.SettingsActivity;
import com.alvetor.wowtok.view.profile.VerificationActivity;

public class VerificationClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public VerificationClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        // equals is called on the status itself, so the status must be non-null when the view is
        // clicked. Being static, it is shared by every SettingsActivity instance.
        if (SettingsActivity.verificationStatus.equals("1")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.verification_done), Toast.LENGTH_LONG).show();
        } else if (SettingsActivity.verificationStatus.equals("2")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.verification_status), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(activity, VerificationActivity.class);
            activity.startActivity(intent);
        }
    }

}
