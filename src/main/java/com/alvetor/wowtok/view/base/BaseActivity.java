/*
 * Base activity that screens extend for shared behaviour: it applies a saved language before the
 * layout is built, shows a bottom-sheet login with Google and Facebook sign-in, and keeps an
 * online/offline banner in step with connectivity. Sign-in starts only after LangDialog's terms
 * dialog is confirmed. Results come back through onActivityResult, Google under request code 100
 * and Facebook through callbackManager into FacebookLoginResult. loginParams turns them into a
 * form map, submitLogin posts it, and onLoginResult stores the user, sets ApiClient's token and
 * id, and closes the sheet. The connectivity receiver is registered in onResume and unregistered
 * in onPause, so those two must stay paired.
 */
package com.alvetor.wowtok.view.base;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.web.WebViewActivity;

import app.databinding2.PrivacyBindingBase;
import app.main.ApiClient;
import app.main.LangDialog;
import app.main.NetworkReceiver;
import app.main.PreferencesManager;
import app.ui.callbacks.FacebookLoginCallback;
import app.ui.callbacks.HideOnAnimationEndListener;
import app.ui.callbacks.SignInCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The NewApi lint check is silenced for the whole class, which calls window-insets and status-bar
 * APIs directly.
 */
@SuppressLint("NewApi")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate builds it; onLoginResult and the language lookup both read it.
     */
    public PreferencesManager preferences = null;
    /**
     * Created on the first onResume and reused afterwards, so one receiver instance is registered
     * and unregistered on each resume/pause cycle.
     */
    public NetworkReceiver session = null;
    /**
     * Holds the login request subscriptions made by submitLogin.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The sheet from the latest showLoginDialog call; each call replaces it, and
     * dismissLoginDialog only ever closes this latest one.
     */
    public BottomSheetDialog loginDialog;
    /**
     * Language code read from "UserLang" in onCreate; an empty string means none was chosen and
     * the system locale is kept.
     */
    public String language;
    /**
     * Created with the activity, so the FacebookLoginResult registered against it gets the results
     * forwarded in onActivityResult.
     */
    public CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Login bottom sheet dialog with Google and Facebook sign-in
     */
    public void showLoginDialog(Context context, BaseActivity.DismissCallback callback) {
        // Sign-in options built from the default ones with one extra scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(defaultOptions);
        ArrayList scopeList = defaultOptions.scopes;
        HashSet scopes = new HashSet<>(scopeList);
        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
        boolean idTokenRequested = defaultOptions.idTokenRequested;
        String serverClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        // Scopes are a set, so adding the email scope a second time changes nothing.
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When both games scopes are present, only the full one is kept.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES) && scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
            scopes.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
        }
        // The email scope was just added, so the set is never empty here and the test comes down
        // to whether an ID token is requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // The constructor takes a list, so the deduplicated set is copied back into one.
        ArrayList scopeResult = new ArrayList<>(scopes);
        GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeResult, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        Preconditions.checkNotNull(gso);
        GoogleSignInClient mGoogleSignInClient = new GoogleSignInClient(context, gso);
        // A new sheet is built on each call and replaces the field, so dismissLoginDialog acts on
        // this latest one.
        loginDialog = new BottomSheetDialog(context, 0);
        PrivacyBindingBase bindingDialogLanguageBinding = DataBindingUtil.inflate(LayoutInflater.from(context),com.alvetor.wowtok.R.layout.item_login,null,false);
        loginDialog.setContentView(bindingDialogLanguageBinding.getRoot());
        // A touch outside the sheet does not close it; the close listener or dismissLoginDialog
        // does.
        loginDialog.setCanceledOnTouchOutside(false);
        BottomSheetDialog bottomSheetDialog = loginDialog;
        bottomSheetDialog.setDismissWithAnimation(true);
        // The material dialog wraps the content in this container; expanding it shows the whole
        // sheet at once, and without it the sheet keeps its default state.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.alvetor.wowtok.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        bindingDialogLanguageBinding.termsText.setOnClickListener(view -> {
            // The type extra is 0 here and 1 for the privacy text.
            Intent in = new Intent(BaseActivity.this, WebViewActivity.class).putExtra("type", 0);
            startActivity(in);
        });
        bindingDialogLanguageBinding.privacyText.setOnClickListener(view -> {
            Intent in = new Intent(BaseActivity.this, WebViewActivity.class).putExtra("type", 1);
            startActivity(in);
        });
        // This listener starts Google sign-in, and the one below starts Facebook login, both
        // once the terms dialog of LangDialog is confirmed.
        bindingDialogLanguageBinding.setTermsListener(view -> {
            new LangDialog(BaseActivity.this).showTermsDialog(new SignInCallback(this,mGoogleSignInClient,context ));
        });
        bindingDialogLanguageBinding.setPrivacyListener(view -> {
            new LangDialog(BaseActivity.this).showTermsDialog(new FacebookLoginCallback(this,context) );
        });
        // The Facebook answer comes back to the activity that opened this sheet.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginResult());
        bindingDialogLanguageBinding.setCloseListener(view -> {
            dismissLoginDialog();
        });

        // Every dismissal reaches the caller, including the one after a successful login and the
        // close button, so callback must not be null.
        loginDialog.setOnDismissListener(dialogInterface -> callback.onDismiss());
        loginDialog.show();
    }

    /**
     * Global login callback method
     * @param user User data (if success)
     * @param err Error (if error)
     * @throws Exception declared for the subscriber callback
     */
    public void onLoginResult(User user, Throwable err) throws Exception {
        // A null user or one whose status is false changes nothing: the user stays logged out and
        // the sheet stays open.
        if(user != null) {
            if(user.getStatus()) {
                // The login flag and the user as JSON are written to the same preferences that
                // getUser reads on the next lines.
                preferences.editor.putBoolean("is_login", true);
                preferences.editor.apply();
                preferences.editor.putString("user", new Gson().toJson(user));
                preferences.editor.apply();
                // Token and user id are taken from the stored user's data; when that data is null
                // both become empty strings.
                ApiClient.accessToken = (preferences.getUser().getData()!=null?preferences.getUser().getData().getToken():"");
                ApiClient.deviceId = ( preferences.getUser().getData()!=null?preferences.getUser().getData().getUserId():"");
                // Closing the sheet also runs the caller's DismissCallback.
                dismissLoginDialog();
                Toast.makeText(this, getResources().getString(com.alvetor.wowtok.R.string.login_success), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * View slide-out animation
     * @param bar TextView element
     */
    public void slideOutView(TextView bar) {
        // Moves the bar from its place down by its own height over 300 ms; the listener gets this
        // activity and the bar for the end of the animation.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, bar.getHeight());
        animate.setDuration(300);
        animate.setAnimationListener(new HideOnAnimationEndListener(this, bar) );
        bar.startAnimation(animate);

    }

    public void submitLogin(HashMap<String, Object> parameters) {

        // The request runs on the io scheduler and the answer is handled on the main thread,
        // because onLoginResult shows a toast and closes a dialog.
        disposables.add(
                ApiClient.createApiService()
                        .login(parameters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(this::onLoginResult));
    }

    /**
     * Global method for updating online status bar
     * @param isConnected True if connected
     */
    public final void updateInternetStatus(Boolean isConnected) {
        // Not every layout has the banner, so each branch checks for null.
        TextView onlineStatusText = findViewById(com.alvetor.wowtok.R.id.tv_internet_status);

        // Use boolean variable to update UI
        if (isConnected) {
            if(onlineStatusText != null) {
                // The banner's text serves as its state: only a visible banner that still says no
                // connection switches to back online, so a connected event while it is hidden does
                // nothing.
                if (onlineStatusText.getVisibility() == View.VISIBLE && onlineStatusText.getText().toString().equalsIgnoreCase(getString(com.alvetor.wowtok.R.string.no_internet_connection))) {
                    onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, com.alvetor.wowtok.R.color.kellygreen));
                    onlineStatusText.setText(com.alvetor.wowtok.R.string.back_online);
                    // After a 200 ms pause showing the back-online text, the banner slides out.
                    new Handler().postDelayed(() -> slideOutView(onlineStatusText), 200);
                }
            }
        } else {
            if(onlineStatusText != null) {
                // Colour and text are set on every offline event, even when the banner is already
                // showing.
                onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, com.alvetor.wowtok.R.color.india_red));
                onlineStatusText.setText(com.alvetor.wowtok.R.string.no_internet_connection);
                // Only a banner that is GONE slides up from its own height and becomes visible;
                // one already visible is not animated again.
                if (onlineStatusText.getVisibility() == View.GONE) {
                    TranslateAnimation animate = new TranslateAnimation(0, 0, onlineStatusText.getHeight(), 0);
                    animate.setDuration(300);
                    onlineStatusText.startAnimation(animate);
                    onlineStatusText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale has to be set before super.onCreate so views inflated later use it; for
        // example a stored "EN" becomes the locale "en".
        preferences = new PreferencesManager(this);
        language = preferences.prefs.getString("UserLang", "");
        if (!language.isEmpty()) {
            Locale locale = null;
            String languageToLoad = language;

            locale = new Locale(languageToLoad.toLowerCase());

            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            // From Android N the configuration takes the locale through setLocale; older versions
            // set the field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                configuration.setLocale(locale);
            }  else {
                configuration.locale = locale;
            }
            resources.updateConfiguration(configuration,displayMetrics);
        }
        super.onCreate(savedInstanceState);

        // The keyboard stays hidden when the screen opens, even if a text field has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply finishes this activity and returns to whatever is below it.
        finish();
        return true;
    }

    public void loginWithFacebook(){
        // Asks for the public_profile read permission; the answer arrives through onActivityResult
        // and callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    public void hideKeyboard() {
        // Any NullPointerException while hiding the keyboard is caught and ignored.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);

            if(inputMethodManager != null && this.getCurrentFocus() != null) {
                inputMethodManager
                        .hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

            }
        } catch (NullPointerException npe){
            // Ignored.
        }

    }

    public void dismissLoginDialog() {
        if(loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    public void openActivity(Activity activity) {
        // Only the class of the given activity is used: a new instance of it is started, not the
        // one passed in.
        Intent intent = new Intent(this, activity.getClass());
        startActivity(intent);
    }

    public void setupStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {

            // The view applies the insets first, and the listener then returns them with the
            // system-window values copied unchanged.
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);

            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    defaultInsets.getSystemWindowInsetTop(),
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());

        });

        // Makes the listener run now rather than on the next layout pass.
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,com.alvetor.wowtok.R.color.colorPrimaryDark));

    }

    public void setupTransparentStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {

            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);

            // The top inset is replaced by 0, so for example a 24-pixel status bar inset becomes 0
            // and content draws under the transparent status bar.
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());

        });


        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,android.R.color.transparent));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child consumes hides the keyboard and is reported as handled.
        hideKeyboard();
        return true;
    }

    /**
     * Told when the login sheet closes, for whatever reason.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * The sign-in answers of the login sheet reach the activity that opened it: Google under
     * request code 100 (SignInCallback), Facebook through its callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to callbackManager; Google's answer is told apart by request code 100.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Without an account the task fails: the user stays logged out and the sheet open.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                // Missing account fields are sent as empty strings, and the photo URI as its text.
                submitLogin(loginParams("google", textOf(account.getId()), textOf(account.getDisplayName()),
                        textOf(account.getEmail()), textOf(account.getPhotoUrl())));
            }
        }
    }

    public HashMap<String, Object> loginParams(String loginType, String identity, String fullName, String email, String profile) {
        // Both sign-in paths build the same form keys; only login_type and the filled fields
        // differ.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("login_type", loginType);
        parameters.put("identity", identity);
        parameters.put("full_name", fullName);
        parameters.put("user_email", email);
        parameters.put("user_profile", profile);
        // The device token comes from ApiClient.sessionId, or an empty string when it is not set.
        parameters.put("device_token", textOf(ApiClient.sessionId));
        return parameters;
    }

    // A form field may not be null, so a missing value is sent as an empty string.
    public static String textOf(Object value) {
        return value != null ? value.toString() : "";
    }

    /**
     * Receives the Facebook login answer from callbackManager.
     */
    public class FacebookLoginResult implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult result) {
            // Only the Facebook user id is known here, so name, email and profile are sent empty.
            submitLogin(loginParams("facebook", textOf(result.getAccessToken().getUserId()), "", "", ""));
        }

        @Override
        public void onCancel() {
            // The user stays logged out and the sheet stays open.
        }

        @Override
        public void onError(FacebookException error) {
            // As for a cancel.
        }
    }

    /**
     * The network banner (tv_internet_status) follows the connection while the activity shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The receiver lives as long as the activity and reports each connectivity change to
        // updateInternetStatus.
        if (session == null) {
            session = new NetworkReceiver(this::updateInternetStatus);
        }
        // Registration happens on every resume because onPause unregisters it each time.
        registerReceiver(session, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        // Unregistering must stay paired with the registration in onResume; session is set by
        // then, since onPause always follows onResume.
        unregisterReceiver(session);
        super.onPause();
    }
}
