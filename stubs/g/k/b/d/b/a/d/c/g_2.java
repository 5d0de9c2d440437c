// Stand-in for the Play services sign-in intent helper (obfuscated g.k.b.d.b.a.d.c.g_2): b builds the sign-in intent (an action no
// component needs to answer; the result is read with GoogleSignIn.getSignedInAccountFromIntent), a logs.
package g.k.b.d.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class g_2 {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Logger a = new Logger("GoogleSignInCommon");

    public static Intent b(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Play services' debug logger. */
    public static class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void a(String message) {
            Log.d(tag, message);
        }
    }
}
