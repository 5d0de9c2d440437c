package com.alvetor.wowtok.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.PrivacyBindingImpl;
import app.databinding2.VideoItemBinding3;
import app.main.ApiClient;
import app.profile.UserVideosFragment;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the login sheet signs in through Google or Facebook and stores the server's user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ReplacementServer server;
    private ActivityController<? extends BaseActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logOut();
    }

    @After
    public void tearDown() {
        GoogleSignIn.setAccount(null);
        LoginManager.setAccount(null);
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void googleLoginThroughSheetThenProfileTabOpensProfile() {
        GoogleSignIn.setAccount(new GoogleSignInAccount("g-1001", "maya@mail.test", "Maya Lind", null));
        MainActivity activity = openSheetFromProfileTab();
        signIn(activity, sheet(activity).termsRow);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> prefs().getBoolean("is_login", false));

        assertEquals("1", ApiClient.deviceId);
        assertFalse(ApiClient.accessToken.isEmpty());
        assertTrue(prefs().getString("user", "").contains("Maya Lind"));
        assertFalse(activity.loginDialog.isShowing());
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());

        activity.binding.tabLayout.g(4).a();
        TestSupport.waitFor(() -> shownTexts(profile(activity).getView()).contains("Maya Lind"));
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertTrue(profile(activity).getView().isShown());
    }

    @Test
    public void facebookLoginFromPlayerActivitySheet() {
        LoginManager.setAccount(new AccessToken("fb-token", "app-id", "fb-2002"));
        // The player as a profile grid opens it: the user's videos, the first one shown.
        String videos = new Gson().toJson(ApiClient.createApiService().getUserVideos("1", 10, 0, "").blockingGet().getData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("video_list", videos).putExtra("type", 0).putExtra("user_id", "1");
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = (PlayerActivity) controller.get();
        TestSupport.waitFor(() -> activity.playerBinding.mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        VideoItemBinding3 row = DataBindingUtil.getBinding(activity.playerBinding.mRecyclerView.getLayoutManager().findViewByPosition(0));
        row.sendBubbleButton.performClick();
        TestSupport.settle(100);
        assertTrue(activity.loginDialog.isShowing());

        signIn(activity, sheet(activity).privacyRow);
        TestSupport.waitFor(() -> prefs().getBoolean("is_login", false));

        assertEquals("2", ApiClient.deviceId);
        assertFalse(activity.loginDialog.isShowing());
    }

    @Test
    public void signInWithoutAccountLeavesUserLoggedOutAndSheetOpen() {
        MainActivity activity = openSheetFromProfileTab();
        signIn(activity, sheet(activity).termsRow);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        signIn(activity, sheet(activity).privacyRow);
        TestSupport.settle(300);

        assertFalse(prefs().getBoolean("is_login", false));
        assertEquals("", ApiClient.accessToken);
        assertTrue(activity.loginDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private MainActivity openSheetFromProfileTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = (MainActivity) controller.get();
        activity.binding.tabLayout.g(4).a();
        TestSupport.settle(100);
        return activity;
    }

    /** Taps a sign-in row of the sheet and agrees to the terms dialog it shows. */
    private static void signIn(BaseActivity activity, View row) {
        row.performClick();
        TestSupport.settle(50);
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tv_positive).performClick();
        TestSupport.settle(50);
    }

    private static PrivacyBindingImpl sheet(BaseActivity activity) {
        ViewGroup container = activity.loginDialog.findViewById(R.id.design_bottom_sheet);
        return (PrivacyBindingImpl) DataBindingUtil.getBinding(container.getChildAt(0));
    }

    private static UserVideosFragment profile(MainActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserVideosFragment) {
                return (UserVideosFragment) fragment;
            }
        }
        throw new AssertionError("no profile page");
    }

    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        TestSupport.collectTexts(view, texts);
        return texts;
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE);
    }
}
