package com.alvetor.wowtok;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.google.android.gms.auth.api.signin.internal.SignInIntents;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding2.PrivacyBindingImpl;
import app.main.ApiClient;
import backend.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared test plumbing: a fresh replacement server per test, waiting for the app's async work, logging in. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A freshly seeded server that the app (ApiClient and the media stand-ins) is pointed at; no one logged in. */
    public static ReplacementServer startServer() {
        ReplacementServer server = ReplacementServer.start();
        System.setProperty("app.server", server.baseUrl());
        logOut();
        checkActivities();
        return server;
    }

    /**
     * Turns on Robolectric's activity check, so starting a screen the manifest does not declare throws as on a
     * device. The screens that belong to the device or to Play services are not the app's to declare: the
     * permission request, the share chooser, the Google sign-in action, the browser and store (web and market
     * links) and the gallery pickers. One stand-in component answers them, here and only here.
     */
    public static void checkActivities() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).checkActivities(true);
        PackageManager packageManager = application.getPackageManager();
        // The permission request is addressed to the permission controller's package, so the component lives there.
        String system = packageManager.buildRequestPermissionsIntent(new String[]{android.Manifest.permission.CAMERA}).getPackage();
        ComponentName device = new ComponentName(system, "DeviceScreen");
        ShadowPackageManager shadow = shadowOf(packageManager);
        shadow.addActivityIfNotPresent(device);
        IntentFilter actions = new IntentFilter();
        actions.addAction(PackageManager.ACTION_REQUEST_PERMISSIONS);
        actions.addAction(Intent.ACTION_CHOOSER);
        actions.addAction(SignInIntents.ACTION_SIGN_IN);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("https");
        links.addDataScheme("market");
        IntentFilter pickers = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pickers.addAction(Intent.ACTION_PICK);
        try {
            pickers.addDataType("image/*");
            pickers.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        for (IntentFilter filter : new IntentFilter[]{actions, links, pickers}) {
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadow.addIntentFilterForActivity(device, filter);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            sleep(10);
        }
    }

    /** Runs the main looper for a while of real time, so requests in flight can finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a seeded user in on the server and stores the session the way the app's login does. */
    public static User logIn(String loginType, String identity) throws Exception {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("login_type", loginType);
        params.put("identity", identity);
        User user = ApiClient.createApiService().login(params).blockingGet();
        prefs().edit()
                .putBoolean("is_login", true)
                .putString("user", new Gson().toJson(user))
                .commit();
        ApiClient.accessToken = user.getData().getToken();
        ApiClient.deviceId = user.getData().getUserId();
        return user;
    }

    /** Forgets any session left by an earlier test. */
    public static void logOut() {
        prefs().edit().clear().commit();
        ApiClient.accessToken = "";
        ApiClient.deviceId = "";
    }

    /** The app's preferences file (session, languages, favourites, prompt counters). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE);
    }

    /** The activity's top-level fragment of the given class. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The binding of the latest popup dialog's content. */
    public static <T extends ViewDataBinding> T popup() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The binding of the activity's login sheet. */
    public static PrivacyBindingImpl loginSheet(BaseActivity activity) {
        ViewGroup container = activity.loginDialog.findViewById(R.id.design_bottom_sheet);
        return DataBindingUtil.getBinding(container.getChildAt(0));
    }

    /** Taps a sign-in row of the login sheet and agrees to the terms dialog it shows. */
    public static void signIn(View row) {
        row.performClick();
        settle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        settle(50);
    }

    /** Texts of the shown TextViews under a view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    /** Adds the texts of the shown TextViews under a view to the list, in tree order. */
    public static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
