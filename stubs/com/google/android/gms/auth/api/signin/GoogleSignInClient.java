// Stand-in for Play services GoogleSignInClient: the application context, the options and the sign-in implementation mode.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    private final Context applicationContext;
    private final GoogleSignInOptions apiOptions;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
        this.apiOptions = options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public GoogleSignInOptions getApiOptions() {
        return apiOptions;
    }

    /** 1-based; mode 1 is the plain sign-in intent (SignInIntentVariants.BY_IMPLEMENTATION_MODE[0] selects it). */
    public int implementationMode() {
        return 1;
    }
}
