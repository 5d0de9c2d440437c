/*
 * Tests a user's page opened through FetchUserActivity and the logged-in user's own profile tab
 * against a replacement server. Following and unfollowing must change the shown count, the
 * server's record and the button label together; the own page offers editing and settings; a
 * logged-out follow asks to log in; logging in from the page shows the viewer's real follow state;
 * and the social link and share button leave the app through intents. userPage and ownProfile are
 * public static helpers, also used by the grid tests, that return the page only once the expected
 * handle is shown. Login state is set by TestSupport calls inside each test.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.profile.EditProfileActivity;
import com.alvetor.wowtok.view.profile.FollowerFollowingActivity;
import com.alvetor.wowtok.view.profile.SettingsActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.databinding2.FragmentProfileBinding;
import app.main.ApiClient;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's page and one's own profile (UserVideosFragment with HomeViewModel). */
@RunWith(RobolectricTestRunner.class)
public class UserVideosFragmentTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** FetchUserActivity for the user, once the user's name is shown. */
    public static UserVideosFragment userPage(String userId, String shownName) {
        // The user id reaches the activity as the "userid" extra, and setup() brings it to
        // resumed.
        FetchUserActivity activity = Robolectric.buildActivity(FetchUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchUserActivity.class).putExtra("userid", userId))
                .setup().get();
        // The page is taken as the activity's first fragment.
        UserVideosFragment page = (UserVideosFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // contentEquals compares with the shown CharSequence directly; once the handle is shown,
        // the profile load has answered.
        TestSupport.waitFor(() -> shownName.contentEquals(page.binding.titleText.getText()));
        return page;
    }

    /** MainActivity's profile tab (the logged-in user), once the user's name is shown. */
    public static UserVideosFragment ownProfile(MainActivity main, String shownName) {
        // Tab 4 holds the logged-in user's profile.
        main.binding.tabLayout.getTabAt(4).select();
        UserVideosFragment page = TestSupport.fragment(main, UserVideosFragment.class);
        TestSupport.waitFor(() -> shownName.contentEquals(page.binding.titleText.getText()));
        return page;
    }

    @Test
    public void followFromUserPageRaisesFollowerCountAndListsUnderFollowing() throws Exception {
        // The viewer becomes user 3, which server.follows("3", "2") checks below.
        TestSupport.logIn("google", "g-3003");
        UserVideosFragment page = userPage("2", "@tomasreyes");
        assertEquals("Night walks, city lights", page.binding.subtitleText.getText().toString());
        // countText holds the follower count, 1 before this viewer follows.
        assertEquals("1", page.binding.countText.getText().toString());
        assertEquals("Follow", page.binding.actionButton.getText().toString());

        // One tap must change the shown count to 2, the server's count and follow record, and the
        // label to "Unfollow".
        page.binding.actionButton.performClick();
        TestSupport.waitFor(() -> "2".contentEquals(page.binding.countText.getText()));
        assertEquals(2, ((Number) server.user("2").get("followers_count")).intValue());
        assertTrue(server.follows("3", "2"));
        assertEquals("Unfollow", page.binding.actionButton.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentProfileBinding) ownProfile(main, "@anakovac").binding).followingLayout.performClick();
        // The started intent is captured and used to build a FollowerFollowingActivity, so its
        // pager can be inspected directly.
        Intent following = shadowOf(main).getNextStartedActivity();
        FollowerFollowingActivity list = Robolectric.buildActivity(FollowerFollowingActivity.class, following).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(list.binding.viewPager).contains("Tomas Reyes"));
        // The list opens on page 1, where the followed user appears.
        assertEquals(1, list.binding.viewPager.getCurrentItem());
    }

    @Test
    public void ownProfileActionOpensEditAndSettingsIconOpensSettings() throws Exception {
        TestSupport.logIn("google", "g-1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserVideosFragment page = ownProfile(main, "@mayalind");
        // On one's own page the action button reads "Edit profile" instead of a follow label.
        assertEquals("Edit profile", page.binding.actionButton.getText().toString());
        assertEquals("Runner and cook", page.binding.subtitleText.getText().toString());

        page.binding.actionButton.performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.binding.getRoot().findViewById(R.id.img_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followStateComesFromServerAndLoggedOutFollowAsksToLogIn() throws Exception {
        TestSupport.logIn("google", "g-1001");
        UserVideosFragment page = userPage("2", "@tomasreyes");
        // User 1 already follows user 2, so the label starts as "Unfollow", and the settings icon
        // is not shown on someone else's page.
        assertEquals("Unfollow", page.binding.actionButton.getText().toString());
        assertFalse(page.binding.getRoot().findViewById(R.id.img_settings).isShown());
        page.binding.actionButton.performClick();
        // Unfollowing drops the shown count to 0 and removes the server's follow record.
        TestSupport.waitFor(() -> "0".contentEquals(page.binding.countText.getText()));
        assertFalse(server.follows("1", "2"));
        assertEquals("Follow", page.binding.actionButton.getText().toString());
        ((FragmentProfileBinding) page.binding).backButton.performClick();
        // The back button finishes the hosting activity.
        assertTrue(page.getActivity().isFinishing());

        // Logged out, a follow tap shows the activity's login dialog instead of following, and
        // user 3's count stays 0.
        TestSupport.logOut();
        UserVideosFragment loggedOut = userPage("3", "@anakovac");
        loggedOut.binding.actionButton.performClick();
        TestSupport.settle(200);
        assertTrue(((FetchUserActivity) loggedOut.getActivity()).loginDialog.isShowing());
        assertEquals(0, ((Number) server.user("3").get("followers_count")).intValue());
    }

    @Test
    public void loginFromUserPageShowsTheViewersFollowStateAndTapDoesWhatItSays() {
        // Tomas (fb-2002) already follows Maya; logged out, her page offers "Follow" and asks to log in.
        LoginManager.setAccount(new AccessToken("fb-token", "app-id", "fb-2002"));
        // The finally block clears the static account set above, so later tests do not start with
        // it.
        try {
            UserVideosFragment page = userPage("1", "@mayalind");
            page.binding.actionButton.performClick();
            TestSupport.settle(100);
            // After signing in through the sheet's row, the label must switch to "Unfollow", the
            // new viewer's state on the server, not stay at the logged-out "Follow".
            TestSupport.signIn(TestSupport.loginSheet((FetchUserActivity) page.getActivity()).privacyRow);
            TestSupport.waitFor(() -> "Unfollow".contentEquals(page.binding.actionButton.getText()));

            // The tap then does what the label says and unfollows, leaving no record of user 2
            // following user 1.
            page.binding.actionButton.performClick();
            TestSupport.waitFor(() -> "Follow".contentEquals(page.binding.actionButton.getText()));
            assertFalse(server.follows("2", "1"));
        } finally {
            LoginManager.setAccount(null);
        }
    }

    @Test
    public void shareAndSocialLinksOpenOutsideTheApp() throws Exception {
        TestSupport.logIn("facebook", "fb-2002");
        // The link is stored without a scheme on user 2 while logged in as that user; the viewer
        // then switches to user 3 to see it.
        HashMap<String, okhttp3.RequestBody> fields = new HashMap<>();
        fields.put("fb_url", okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "fb.com/tomas"));
        ApiClient.createApiService().updateProfile(ApiClient.accessToken, fields, null).blockingGet();
        TestSupport.logIn("google", "g-3003");
        UserVideosFragment page = userPage("2", "@tomasreyes");
        assertEquals(View.VISIBLE, page.binding.avatarImage.getVisibility());
        assertEquals(View.GONE, page.binding.coverImage.getVisibility());

        page.binding.avatarImage.performClick();
        Intent social = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://fb.com/tomas", social.getDataString());

        page.binding.shareImage.performClick();
        Intent chooser = shadowOf(page.getActivity()).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri link = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("share.example", link.getHost());
        // The shared link carries the profile's user id inside the JSON in its data query
        // parameter.
        assertTrue(link.getQueryParameter("data").contains("\"user_id\":\"2\""));
    }
}
