// Stand-in for Play services GoogleSignInOptions with the members the app reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope SCOPE_EMAIL = new Scope("email");
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(SCOPE_OPEN_ID, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    /** Requested scopes. */
    public ArrayList<Scope> scopes;
    public Account account;
    /** ID token requested. */
    public boolean idTokenRequested;
    /** Server auth code requested. */
    public boolean serverAuthCodeRequested;
    /** Force code for refresh token. */
    public boolean forceCodeForRefreshToken;
    /** Server client id. */
    public String serverClientId;
    /** Hosted domain. */
    public String hostedDomain;
    /** Extensions. */
    public ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    /** Log session id. */
    public String logSessionId;

    /**
     * The version argument is ignored and no field keeps it, unlike Play services, which stores it
     * with the options.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
                               String logSessionId) {
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** Extensions list to a map keyed by extension type; the lists here are always empty. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionsByType(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        // Returns an empty map whatever the list holds, while Play services keys each extension in
        // the list by its type.
        return new HashMap<>();
    }
}
