package com.alvetor.wowtok;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvetor.wowtok.model.user.User;
import com.google.gson.Gson;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.main.ApiClient;
import backend.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared test plumbing: a fresh replacement server per test, waiting for the app's async work, logging in. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A freshly seeded server that the app (ApiClient and the media stand-ins) is pointed at. */
    public static ReplacementServer startServer() {
        ReplacementServer server = ReplacementServer.start();
        System.setProperty("app.server", server.baseUrl());
        return server;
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
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true)
                .putString("user", new Gson().toJson(user))
                .commit();
        ApiClient.accessToken = user.getData().getToken();
        ApiClient.deviceId = user.getData().getUserId();
        return user;
    }

    /** Forgets any session left by an earlier test. */
    public static void logOut() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE).edit().clear().commit();
        ApiClient.accessToken = "";
        ApiClient.deviceId = "";
    }

    /** Texts of the shown TextViews under a view, in tree order. */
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
