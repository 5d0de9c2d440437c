// Stand-in for Play services GoogleSignInOptions with the obfuscated members the app uses (t = DEFAULT_SIGN_IN, p/q/r/s = email/openid/games-lite/games scopes).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import g.k.b.d.b.a.d.c.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope p = new Scope("email");
    public static final Scope q = new Scope("openid");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope s = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions t = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(q, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    /** Requested scopes. */
    public ArrayList<Scope> b;
    public Account c;
    /** ID token requested. */
    public boolean h;
    /** Server auth code requested. */
    public boolean i;
    /** Force code for refresh token. */
    public boolean j;
    /** Server client id. */
    public String k;
    /** Hosted domain. */
    public String l;
    /** Extensions. */
    public ArrayList<a> m;
    /** Log session id. */
    public String n;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, a> extensions,
                               String logSessionId) {
        this.b = scopes;
        this.c = account;
        this.h = idTokenRequested;
        this.i = serverAuthCodeRequested;
        this.j = forceCodeForRefreshToken;
        this.k = serverClientId;
        this.l = hostedDomain;
        this.m = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
        this.n = logSessionId;
    }

    /** Extensions list to a map keyed by extension type; the lists here are always empty. */
    public static Map<Integer, a> k(List<a> extensions) {
        return new HashMap<>();
    }
}
