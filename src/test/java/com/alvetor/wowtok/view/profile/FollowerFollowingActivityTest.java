/*
 * Opens the followers and following screen for a user and reads what its two pages show. Both
 * pages are loaded from the replacement server. `open` builds the screen with the user id and the
 * starting page. `page` finds a page's fragment, and `rows` waits until a page shows a set number
 * of rows before it collects their texts. One test checks the lists, the title count and that
 * tapping a row opens that user. The other adds fifteen followers so the followers list needs a
 * second page, which a pull to refresh then loads.
 */
package com.alvetor.wowtok.view.profile;

import android.content.Intent;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.main.ApiClient;
import app.profile.FollowerListFragment;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Followers (page 0) and following (page 1) of a user, from the server. */
@RunWith(RobolectricTestRunner.class)
public class FollowerFollowingActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("facebook", "fb-2002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static FollowerFollowingActivity open(String userId, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerFollowingActivity.class)
                .putExtra("userid", userId).putExtra("type", type);
        return Robolectric.buildActivity(FollowerFollowingActivity.class, intent).setup().get();
    }

    /** The page's shown texts once it shows the given number of rows. */
    private static List<String> rows(FollowerFollowingActivity activity, int page, int count) {
        FollowerListFragment list = page(activity, page);
        // Rows come from the server asynchronously, so the test waits for the exact count first. A
        // count that is never reached means the wait never succeeds.
        TestSupport.waitFor(() -> list.binding.recyclerView.getChildCount() == count);
        return TestSupport.texts(list.binding.recyclerView);
    }

    private static FollowerListFragment page(FollowerFollowingActivity activity, int page) {
        // Each page's view model keeps its page index, as text, in `userId`, and that value tells
        // the pages apart. Every fragment in the manager is cast to `FollowerListFragment`.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(page).equals(((FollowerListFragment) fragment).viewModel.userId)) {
                return (FollowerListFragment) fragment;
            }
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void listsFollowersAndFollowingFromServerAndRowOpensTheUser() {
        FollowerFollowingActivity activity = open("1", 0);
        // Each row shows a full name and then a handle. User "1" is expected to have two
        // followers, listed in this order.
        assertEquals(List.of("Ana Kovac", "@anakovac", "Tomas Reyes", "@tomasreyes"), rows(activity, 0, 2));
        TestSupport.waitFor(() -> "2 Followers".contentEquals(activity.binding.titleText.getText()));

        activity.binding.viewPager.setCurrentItem(1);
        assertEquals(List.of("Tomas Reyes", "@tomasreyes"), rows(activity, 1, 1));
        assertEquals(1, activity.viewModel.currentPage.get());

        // Row 0 of the followers list is the user with id "3", and tapping it starts the user
        // screen with that id.
        page(activity, 0).binding.recyclerView.getChildAt(0).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchUserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("3", user.getStringExtra("userid"));
    }

    @Test
    public void typePicksThePageFollowingRowOpensFollowedUserAndPullLoadsTheNextPage() throws Exception {
        // Each pass logs in as a new account and follows user "1". User "1" then has 17 followers:
        // these 15 and the 2 seeded ones.
        for (int i = 0; i < 15; i++) {
            TestSupport.logIn("google", "g-new-" + i);
            ApiClient.createApiService().followUnfollowUser(ApiClient.accessToken, "1").blockingGet();
        }
        // The test logs back into the first account, because the accounts created in the loop
        // would change who is viewing.
        TestSupport.logIn("facebook", "fb-2002");
        FollowerFollowingActivity activity = open("1", 1);
        // Type 1 opens directly on the following page.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        rows(activity, 1, 1);
        page(activity, 1).binding.recyclerView.getChildAt(0).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("userid"));

        FollowerListFragment followers = page(activity, 0);
        // The first load stops at 15 rows. A pull to refresh appends the next page, which holds
        // the two older followers, ids "3" then "2", at positions 15 and 16.
        TestSupport.waitFor(() -> followers.viewModel.followerAdapter.getItemCount() == 15);
        followers.binding.refreshLayout.autoRefresh();
        TestSupport.waitFor(() -> followers.viewModel.followerAdapter.getItemCount() == 17);
        assertEquals("3", followers.viewModel.followerAdapter.items.get(15).getFromUserId());
        assertEquals("2", followers.viewModel.followerAdapter.items.get(16).getFromUserId());
        // The refresh indicator must also clear once the extra page has arrived.
        TestSupport.waitFor(() -> !followers.binding.refreshLayout.isRefreshing());
    }
}
