// Stand-in for Play services GoogleSignIn: there is no Google account unless a test or the start sets one with setAccount;
// getSignedInAccountFromIntent succeeds with that account, otherwise fails with ApiException 12501 (sign-in cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static final int SIGN_IN_CANCELLED = 12501;

    /** The account the sign-in screen "returns"; null = the user backs out. */
    private static GoogleSignInAccount signedInAccount;

    public static void setAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = signedInAccount;
        if (account == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Tasks.forResult(account);
    }
}
