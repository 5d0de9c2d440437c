// Stand-in for Facebook LoginManager: there is no Facebook account unless a test or the start sets one with setAccount.
// logInWithReadPermissions reports, on the main looper, to the callback registered with registerCallback: onSuccess with a
// LoginResult for that account, or onCancel when none is set (calls made back to back give one answer, for the last call).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    /** The account the login screen "returns"; null = the user backs out. */
    private static AccessToken signedInAccount;

    private FacebookCallback<LoginResult> callback;
    private Handler pendingHandler;
    private Runnable pending;

    private static LoginManager instance;

    protected LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static void setAccount(AccessToken account) {
        signedInAccount = account;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // One login screen at a time: a call made while an answer is still pending replaces it.
        if (pending != null) {
            pendingHandler.removeCallbacks(pending);
        }
        pendingHandler = new Handler(Looper.getMainLooper());
        pending = () -> {
            pending = null;
            FacebookCallback<LoginResult> cb = callback;
            if (cb == null) {
                return;
            }
            AccessToken account = signedInAccount;
            if (account != null) {
                cb.onSuccess(new LoginResult(account));
            } else {
                cb.onCancel();
            }
        };
        pendingHandler.post(pending);
    }
}
