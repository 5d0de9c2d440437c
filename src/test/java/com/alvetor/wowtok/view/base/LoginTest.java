/*
 * Robolectric tests of the login sheet, opened from MainActivity's profile tab or from
 * PlayerActivity, each against a freshly seeded server. A test sets the Google or Facebook account
 * that these sign-in classes hand out, taps a sheet row and agrees to the terms dialog; for Google
 * it also answers the request-100 result. Success shows as the is_login preference, the stored
 * user JSON and ApiClient's token and deviceId. tearDown clears both accounts so that no test
 * inherits one.
 */
package com.alvetor.wowtok.view.base;

import android.app.Activity;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import app.databinding2.VideoDetailBindingBase;
import app.main.ApiClient;
import app.profile.UserVideosFragment;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login sheet signs in through Google or Facebook and stores the server's user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ReplacementServer server;
    /**
     * Every test must assign this, because tearDown pauses and destroys it; the wildcard lets it
     * hold either MainActivity or PlayerActivity.
     */
    private ActivityController<? extends BaseActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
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
        TestSupport.signIn(TestSupport.loginSheet(activity).termsRow);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The Google row starts a screen for result with request code 100, and the login goes on
        // only once that result is delivered back.
        assertEquals(100, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> TestSupport.prefs().getBoolean("is_login", false));

        // deviceId is set to the server's user id, which is 1 for the g-1001 account.
        assertEquals("1", ApiClient.deviceId);
        assertFalse(ApiClient.accessToken.isEmpty());
        assertTrue(TestSupport.prefs().getString("user", "").contains("Maya Lind"));
        assertFalse(activity.loginDialog.isShowing());
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());

        // With a session stored, tab 4 shows the profile instead of the sheet, and the profile
        // sits on page 3 of the pager.
        activity.binding.tabLayout.getTabAt(4).select();
        UserVideosFragment profile = TestSupport.fragment(activity, UserVideosFragment.class);
        TestSupport.waitFor(() -> TestSupport.texts(profile.getView()).contains("Maya Lind"));
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertTrue(profile.getView().isShown());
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
        // Rows appear only after layout, so the test waits until position 0 has a view before it
        // reads that view's binding.
        TestSupport.waitFor(() -> activity.playerBinding.mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        VideoDetailBindingBase row = DataBindingUtil.getBinding(activity.playerBinding.mRecyclerView.getLayoutManager().findViewByPosition(0));
        // Tapping this button while logged out brings up the login sheet over the player.
        row.sendBubbleButton.performClick();
        TestSupport.settle(100);
        assertTrue(activity.loginDialog.isShowing());

        // The Facebook row finishes without any started activity to answer, so the wait is only on
        // the is_login flag.
        TestSupport.signIn(TestSupport.loginSheet(activity).privacyRow);
        TestSupport.waitFor(() -> TestSupport.prefs().getBoolean("is_login", false));

        // The Facebook account fb-2002 maps to server user 2.
        assertEquals("2", ApiClient.deviceId);
        assertFalse(activity.loginDialog.isShowing());
    }

    @Test
    public void signInWithoutAccountLeavesUserLoggedOutAndSheetOpen() {
        MainActivity activity = openSheetFromProfileTab();
        TestSupport.signIn(TestSupport.loginSheet(activity).termsRow);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Google sign-in is cancelled, and then the Facebook row is tapped with no account set;
        // neither may store a session or show a toast.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        TestSupport.signIn(TestSupport.loginSheet(activity).privacyRow);
        TestSupport.settle(300);

        assertFalse(TestSupport.prefs().getBoolean("is_login", false));
        assertEquals("", ApiClient.accessToken);
        assertTrue(activity.loginDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private MainActivity openSheetFromProfileTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = (MainActivity) controller.get();
        // While logged out, selecting tab 4 shows the login sheet, and settling gives the sheet
        // time to appear.
        activity.binding.tabLayout.getTabAt(4).select();
        TestSupport.settle(100);
        return activity;
    }
}
