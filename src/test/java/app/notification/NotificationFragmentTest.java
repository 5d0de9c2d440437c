/*
 * Checks the main screen's notifications tab against a replacement server: a like from another
 * user appears as a row that opens that user's page, seven seeded entries survive a
 * pull-to-refresh without repeats, the admin row opens nothing, and a new follow appears on top
 * once the tab is selected again. tokenOf logs in through the API to act as another user, and
 * openNotificationsTab builds the activity and waits for both initial loads before a test touches
 * the list. The controller is built only inside a test, so tearDown checks it for null.
 */
package app.notification;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import app.databinding2.NotificationItemBindingImpl;
import app.main.ApiClient;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The notifications tab lists what other users did to the logged-in user's posts and account. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private ReplacementServer server;
    /**
     * Stays null in a test that never opens the tab.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private NotificationFragment notifications;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The session token of a seeded user, for acting as that user directly on the server. */
    private static String tokenOf(String loginType, String identity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", loginType);
        params.put("identity", identity);
        // Blocks on the login call and returns the token from its response data.
        return ApiClient.createApiService().login(params).blockingGet().getData().getToken();
    }

    private void openNotificationsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        notifications = TestSupport.fragment(activity, NotificationFragment.class);
        // The page loads once when created and again from the start when its tab is selected:
        // let each answer arrive, so a later pull does not race the reload.
        TestSupport.waitFor(() -> notifications.viewModel.start > 0);
        // Tab 3 holds the notifications page.
        activity.binding.tabLayout.getTabAt(3).select();
        // Selecting the tab is expected to set start back to 0 and load again, so this second wait
        // lasts until that reload has answered.
        TestSupport.waitFor(() -> notifications.viewModel.start > 0);
    }

    private NotificationItemBindingImpl row(int index) {
        // findViewByPosition returns null for a position not laid out, so a row must be scrolled
        // into view and settled before it is read.
        return (NotificationItemBindingImpl) DataBindingUtil.getBinding(notifications.binding.recyclerView.getLayoutManager().findViewByPosition(index));
    }

    @Test
    public void likeGivenByAnotherUserIsListed() throws Exception {
        // Acting with the other user's token, the post is saved before the viewer logs in, so the
        // notification already exists when the tab first loads.
        ApiClient.createApiService().saveVideo(tokenOf("google", "g-1001"), "3").blockingGet();
        TestSupport.logIn("google", "g-3003");
        openNotificationsTab();

        RecyclerView list = notifications.binding.recyclerView;
        // Waits for the profile image as well as the single row, since the image can be set after
        // the text.
        TestSupport.waitFor(() -> list.getChildCount() == 1 && row(0).profileImage.getDrawable() != null);
        NotificationItemBindingImpl like = row(0);
        assertEquals("Maya Lind", like.nameText.getText().toString());
        assertEquals("Maya Lind liked your video", like.messageText.getText().toString());
        // getCreatedFromResId names the drawable resource the type icon was loaded from.
        assertEquals(R.drawable.ic_noti_like, shadowOf(like.typeIcon.getDrawable()).getCreatedFromResId());

        like.getRoot().performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchUserActivity.class.getName(), user.getComponent().getClassName());
        // The row opens the page of the user who acted, here user "1".
        assertEquals("1", user.getStringExtra("userid"));
    }

    @Test
    public void tabReloadsFromStartPullAddsNoRepeatsAndAdminRowOpensNothing() throws Exception {
        // Maya's seeded notifications: likes and comments from Tomas and Ana, and the admin's welcome last.
        TestSupport.logIn("google", "g-1001");
        openNotificationsTab();
        RecyclerView list = notifications.binding.recyclerView;
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        int count = notifications.viewModel.adapter.getItemCount();
        assertEquals(7, count);

        // autoRefresh starts a pull as a drag would; an unchanged count afterwards shows the
        // refresh replaced the page instead of adding to it.
        notifications.binding.refreshLayout.autoRefresh();
        TestSupport.waitFor(() -> !notifications.binding.refreshLayout.isRefreshing());
        assertEquals(count, notifications.viewModel.adapter.getItemCount());

        // Scrolling to the last position and settling lets the list lay out that row so row(count
        // - 1) is not null.
        list.scrollToPosition(count - 1);
        TestSupport.settle(50);
        NotificationItemBindingImpl admin = row(count - 1);
        assertEquals(activity.getString(R.string.admin), admin.nameText.getText().toString());
        admin.getRoot().performClick();
        // getNextStartedActivity returns null when nothing was started, so the admin row launches
        // no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Something new shows on top once the tab is selected again (Ana already follows Maya: unfollow, follow).
        ApiClient.createApiService().followUnfollowUser(tokenOf("google", "g-3003"), "1").blockingGet();
        // The first toggle removed the existing follow; this second one follows again, creating
        // one new notification and leaving the follow state unchanged.
        ApiClient.createApiService().followUnfollowUser(tokenOf("google", "g-3003"), "1").blockingGet();
        // Leaving tab 3 and selecting it again reloads from the start; count + 1 means the one new
        // entry was added with no repeats.
        activity.binding.tabLayout.getTabAt(1).select();
        activity.binding.tabLayout.getTabAt(3).select();
        TestSupport.waitFor(() -> notifications.viewModel.adapter.getItemCount() == count + 1);
        list.scrollToPosition(0);
        TestSupport.settle(50);
        assertEquals("Ana Kovac started following you", row(0).messageText.getText().toString());
    }
}
