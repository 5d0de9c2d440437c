package app.ui.callbacks;

import android.content.Context;

import com.alvetor.wowtok.view.base.BaseActivity;
import com.facebook.login.LoginManager;

import app.main.LangDialog;

import java.util.Arrays;

/**
 * Dialog callback implementation for Facebook Login.
 * Handles login permissions and dialog dismissal.
 */
public class FacebookLoginCallback implements LangDialog.DialogCallback {

    public final BaseActivity activity;
    public final Context context;

    public FacebookLoginCallback(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // context is the activity that opened the login sheet. One login asks for email and
        // public_profile together.
        LoginManager.getInstance().logInWithReadPermissions((BaseActivity) this.context, Arrays.asList("email", "public_profile"));
    }

    @Override
    public void onCancel() {
        // Declining only closes the login dialog, as in SignInCallback.
        this.activity.dismissLoginDialog();
    }
}
