// Stand-in for the Play services sign-in intent helper: signInIntent builds the sign-in intent (an action no component needs
// to answer; the result is read with GoogleSignIn.getSignedInAccountFromIntent), LOGGER logs.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInIntents {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Play services' debug logger. */
    public static class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, message);
        }
    }
}
