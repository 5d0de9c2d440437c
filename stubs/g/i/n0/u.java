// Stand-in for Facebook LoginManager under its obfuscated name (a = getInstance, d = logInWithReadPermissions).
package g.i.n0;

import android.app.Activity;

import com.facebook.login.LoginManager;

import java.util.Collection;

public class u extends LoginManager {
    private static u instance;

    public static synchronized u a() {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    public void d(Activity activity, Collection<String> permissions) {
        logInWithReadPermissions(activity, permissions);
    }
}
