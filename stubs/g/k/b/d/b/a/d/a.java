// Stand-in for Play services GoogleSignInClient (obfuscated g.k.b.d.b.a.d.a): a_4 = application context, c = the options, d() = 1-based implementation mode.
package g.k.b.d.b.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a {
    public final Context a_4;
    public final GoogleSignInOptions c;

    public a(Context context, GoogleSignInOptions options) {
        Context app = context.getApplicationContext();
        this.a_4 = app != null ? app : context;
        this.c = options;
    }

    /** Mode 1: the plain sign-in intent (h_2.a_4[0] selects it). */
    public int d() {
        return 1;
    }
}
