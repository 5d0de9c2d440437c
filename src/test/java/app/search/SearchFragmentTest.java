/*
 * Robolectric tests of the explore page (SearchFragment) inside MainActivity, each run against a
 * freshly seeded ReplacementServer. Every test first selects tab 1 to show the page. Server
 * answers arrive on other threads, so the tests pump the main looper through TestSupport.waitFor
 * or settle before they assert. Started screens are read back from the shadow activity's queue,
 * where each getNextStartedActivity call takes one intent, so the order of clicks and reads
 * matters.
 */
package app.search;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.databinding.DataBindingUtil;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.search.QRScanActivity;
import com.alvetor.wowtok.view.search.SearchActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ExploreHashtagBinding;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The explore tab lists hashtags with their videos, opens search and the QR scanner. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SearchFragment explore;

    @Before
    public void setUp() {
        // startServer sets the app.server property and clears any stored session, so it has to run
        // before the activity is built and sends its first requests.
        server = TestSupport.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        explore = TestSupport.fragment(activity, SearchFragment.class);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Reads a title for every adapter position from 0 to getItemCount() - 1 through row(), so it
     * relies on every row being laid out at the moment of the call.
     */
    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < explore.viewModel.exploreList.getItemCount(); i++) {
            titles.add(row(i).commentText.getText().toString());
        }
        return titles;
    }

    /**
     * findViewByPosition gives null for a position that has no laid-out view.
     */
    private ExploreHashtagBinding row(int index) {
        return (ExploreHashtagBinding) DataBindingUtil.getBinding(explore.binding.resultList.getLayoutManager().findViewByPosition(index));
    }

    @Test
    public void exploreTabListsHashtagsWithVideosAndPullAddsNoRepeats() {
        activity.binding.tabLayout.getTabAt(1).select();
        TestSupport.waitFor(() -> explore.binding.resultList.getChildCount() > 0);

        // 8 hashtags in the seed, the most used first; each row shows its videos as thumbnails.
        List<String> titles = rowTitles();
        assertEquals(8, titles.size());
        // containsAll checks membership only, so the three tags may take the first three places in
        // any order.
        assertTrue(titles.subList(0, 3).containsAll(java.util.Arrays.asList("#dance", "#city", "#fun")));
        int dance = titles.indexOf("#dance");
        assertEquals(2, row(dance).hashtagList.getChildCount());

        row(dance).hashtagList.getLayoutManager().findViewByPosition(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets type 2 and the tag without its leading '#', although the row title shows
        // "#dance".
        assertEquals(2, player.getIntExtra("type", 0));
        assertEquals("dance", player.getStringExtra("hash_tag"));

        // A pull asks for the next page (empty here), so nothing is listed twice.
        explore.binding.refreshLayout.autoRefresh();
        // The wait is for the refresh to end rather than for a row count, which is what lets the
        // unchanged count of 8 show that the next page added nothing.
        TestSupport.waitFor(() -> !explore.binding.refreshLayout.isRefreshing());
        assertEquals(8, rowTitles().size());

        // Selecting the tab again starts over from the first page.
        activity.binding.tabLayout.getTabAt(0).select();
        activity.binding.tabLayout.getTabAt(1).select();
        // The wait is on the view model's exploreOffset reaching 10, not on the list's children;
        // the reloaded titles must then equal the first load in the same order.
        TestSupport.waitFor(() -> explore.viewModel.exploreOffset == 10);
        assertEquals(titles, rowTitles());
    }

    @Test
    public void searchBoxOpensSearchWithTypedText() {
        activity.binding.tabLayout.getTabAt(1).select();
        TestSupport.settle(100);
        explore.binding.searchInput.setText("Tomas");
        // Tapping the banner image starts SearchActivity, and the text typed before the tap
        // travels as the search extra.
        explore.binding.bannerImage.performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Tomas", search.getStringExtra("search"));
    }

    /** Answers the camera request the way the system's permission screen does. */
    private void answerCameraRequest(int result) {
        // Takes the next started intent, which must be the permission request itself, then sends
        // back RESULT_OK with the CAMERA name and the given grant result, so only the result value
        // decides granted or denied.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void qrIconAsksForCameraThenOpensScanner() {
        activity.binding.tabLayout.getTabAt(1).select();
        TestSupport.settle(100);
        explore.binding.qrIcon.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the low 16 bits are compared, so any bits the request path sets above them do not
        // affect the match with 101.
        assertEquals(101, request.requestCode & 0xffff);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Denied: nothing opens. Asked again and granted: the scanner opens.
        answerCameraRequest(PackageManager.PERMISSION_DENIED);
        // The permission intent was already taken by answerCameraRequest, so an empty queue here
        // means the denial started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        explore.binding.qrIcon.performClick();
        // The grant is set before the answer so that any later permission check by the app sees
        // CAMERA held; the second click still queued a request, which answerCameraRequest asserts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerCameraRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals(QRScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // From then on the icon opens it directly.
        explore.binding.qrIcon.performClick();
        // With the permission held, the click starts QRScanActivity at once, with no permission
        // intent queued before it.
        assertEquals(QRScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
