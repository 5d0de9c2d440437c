package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.main.LangDialog;

import g.k.b.d.b.a.d.a;
import g.k.b.d.b.a.d.c.g_2;
import g.k.b.d.b.a.d.h_2;

/**
 * Dialog callback implementation for Google Sign-In.
 * Handles sign-in intent launching and dialog dismissal.
 */
public class SignInCallback implements LangDialog.DialogCallback {

    public final BaseActivity activity;
    public final a signInHelper;
    public final Context context;

    public SignInCallback(BaseActivity activity, a signInHelper, Context context) {
        this.activity = activity;
        this.signInHelper = signInHelper;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The result comes back with request code 100 to the activity that opened the login
        // sheet (MainActivity or PlayerActivity); BaseActivity.onActivityResult handles it.
        Intent signInIntent;
        a client = signInHelper;
        Context appContext = client.a_4;
        // d() is used as a 1-based index into h_2.a_4; the value found there picks the intent
        // variant.
        switch (h_2.a_4[client.d() - 1]) {
            case 1:
                GoogleSignInOptions gso = (GoogleSignInOptions) client.c;
                g_2.a.a("getFallbackSignInIntent()");
                signInIntent = g_2.b(appContext, gso);
                // Case 1 and the default build the same intent and differ only in the action set
                // on it; case 2 keeps the action g_2.b gives.
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 2:
                signInIntent = g_2.b(appContext, (GoogleSignInOptions) client.c);
                break;
            default:
                GoogleSignInOptions gso2 = (GoogleSignInOptions) client.c;
                g_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = g_2.b(appContext, gso2);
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
