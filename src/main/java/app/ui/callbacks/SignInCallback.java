package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInIntentVariants;
import com.google.android.gms.auth.api.signin.internal.SignInIntents;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.main.LangDialog;

/**
 * Dialog callback implementation for Google Sign-In.
 * Handles sign-in intent launching and dialog dismissal.
 */
public class SignInCallback implements LangDialog.DialogCallback {

    public final BaseActivity activity;
    public final GoogleSignInClient signInHelper;
    public final Context context;

    public SignInCallback(BaseActivity activity, GoogleSignInClient signInHelper, Context context) {
        this.activity = activity;
        this.signInHelper = signInHelper;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The result comes back with request code 100 to the activity that opened the login
        // sheet (MainActivity or PlayerActivity); BaseActivity.onActivityResult handles it.
        Intent signInIntent;
        GoogleSignInClient client = signInHelper;
        Context appContext = client.getApplicationContext();
        // implementationMode() is used as a 1-based index into BY_IMPLEMENTATION_MODE; the value found there picks the intent
        // variant.
        switch (SignInIntentVariants.BY_IMPLEMENTATION_MODE[client.implementationMode() - 1]) {
            case 1:
                GoogleSignInOptions gso = client.getApiOptions();
                SignInIntents.LOGGER.d("getFallbackSignInIntent()");
                signInIntent = SignInIntents.signInIntent(appContext, gso);
                // Case 1 and the default build the same intent and differ only in the action set
                // on it; case 2 keeps the action signInIntent gives.
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 2:
                signInIntent = SignInIntents.signInIntent(appContext, client.getApiOptions());
                break;
            default:
                GoogleSignInOptions gso2 = client.getApiOptions();
                SignInIntents.LOGGER.d("getNoImplementationSignInIntent()");
                signInIntent = SignInIntents.signInIntent(appContext, gso2);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        ((BaseActivity) this.context).startActivityForResult(signInIntent, 100);
    }

    @Override
    public void onCancel() {
        // Declining only closes the login dialog; no sign-in starts.
        this.activity.dismissLoginDialog();
    }
}
