package app.mobile.core.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

/**
 * Tells the user to log in (shown after a failed tip); its log-in button opens the host's login
 * sheet.
 */
public class LoginPromptDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.login_title)
                .setMessage(R.string.login_message)
                .setPositiveButton(R.string.login_title, (dialog, which) -> showLogin())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void showLogin() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoginDialog(activity, () -> {
        });
    }
}
