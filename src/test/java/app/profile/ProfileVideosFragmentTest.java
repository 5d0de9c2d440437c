/*
 * Tests the two profile grids, posted videos (type 0) and liked videos (type 1), on another user's
 * page and on the logged-in user's own profile tab, with each test starting logged in against a
 * fresh replacement server. grid picks the grid of one type among a page's child fragments and
 * waits for its tile count, and postIds reads the adapter's post ids in order. The tests cover
 * opening the player from a tile, reloading the own liked grid when the profile tab is selected
 * again, and deleting or keeping an own post through the long-press popup. The screen qualifier
 * fixes a 360 by 760 dp screen for every run.
 */
package app.profile;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.FragmentProfileBinding;
import app.databinding2.ItemTextBinding;
import app.main.ApiClient;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The two grids of a profile (ProfileVideosFragment, UserProfile, ProfileVideosAdapter) and deleting a post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ProfileVideosFragmentTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("google", "g-1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The grid of the given type (0 videos, 1 liked) once it shows the given number of tiles. */
    private static ProfileVideosFragment grid(UserVideosFragment page, int type, int tiles) {
        // A one-element array lets the lambda passed to waitFor read the result, since a lambda
        // can only capture effectively final locals.
        ProfileVideosFragment[] grid = new ProfileVideosFragment[1];
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            // Every child fragment is cast, so the page must hold only ProfileVideosFragment
            // children; if none has the type, grid[0] stays null and the wait throws
            // NullPointerException.
            if (((ProfileVideosFragment) fragment).viewModel.type == type) {
                grid[0] = (ProfileVideosFragment) fragment;
            }
        }
        // Tiles are counted as laid-out child views of the list, not as adapter items.
        TestSupport.waitFor(() -> grid[0].binding.list.getChildCount() == tiles);
        return grid[0];
    }

    private static List<String> postIds(ProfileVideosFragment grid) {
        List<String> ids = new ArrayList<>();
        for (Video.Data video : grid.viewModel.videoAdapter.videos) {
            ids.add(video.getPostId());
        }
        return ids;
    }

    @Test
    public void gridsListVideosAndLikedVideosAndTileOpensPlayer() {
        UserVideosFragment page = UserVideosFragmentTest.userPage("2", "@tomasreyes");
        ProfileVideosFragment videos = grid(page, 0, 2);
        // The grid lists user 2's posts with post 5 first, then post 2.
        assertEquals(List.of("5", "2"), postIds(videos));

        // The second tile sends the grid type 0, the owner's id "2" and its position 1 to the
        // player.
        videos.binding.list.getChildAt(1).performClick();
        Intent player = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("type", -1));
        assertEquals("2", player.getStringExtra("user_id"));
        assertEquals(1, player.getIntExtra("position", -1));

        ((FragmentProfileBinding) page.binding).contentLayout.performClick();
        ProfileVideosFragment liked = grid(page, 1, 1);
        assertEquals(1, page.binding.viewPager.getCurrentItem());
        assertEquals(List.of("1"), postIds(liked));
        liked.binding.list.getChildAt(0).performClick();
        assertEquals(1, shadowOf(page.getActivity()).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void profileTabReloadsOwnGridsFromServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserVideosFragment own = UserVideosFragmentTest.ownProfile(main, "@mayalind");
        own.binding.viewPager.setCurrentItem(1);
        ProfileVideosFragment liked = grid(own, 1, 1);
        // The call on post 3 goes straight to the server, so the liked grid only shows its effect
        // after a reload.
        ApiClient.createApiService().fetchDetail(ApiClient.accessToken, "3").blockingGet();

        // Leaving tab 4 and selecting it again reloads the same grid, which then holds post 3
        // ahead of post 2.
        main.binding.tabLayout.getTabAt(0).select();
        main.binding.tabLayout.getTabAt(4).select();
        TestSupport.waitFor(() -> liked.binding.list.getChildCount() == 2);
        assertEquals(List.of("3", "2"), postIds(liked));
    }

    @Test
    public void longPressOnOwnVideoDeletesThePostCancelKeepsItAndOtherGridsOfferNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserVideosFragment own = UserVideosFragmentTest.ownProfile(main, "@mayalind");
        ProfileVideosFragment videos = grid(own, 0, 2);
        assertEquals(List.of("4", "1"), postIds(videos));

        // A long press on the first tile, post 4, opens the popup, and its tagView item deletes
        // the post from both the server and the grid.
        videos.binding.list.getChildAt(0).performLongClick();
        ((ItemTextBinding) TestSupport.popup()).tagView.performClick();
        TestSupport.waitFor(() -> videos.binding.list.getChildCount() == 1);
        assertNull(server.post("4"));
        assertEquals(List.of("1"), postIds(videos));

        videos.binding.list.getChildAt(0).performLongClick();
        ((ItemTextBinding) TestSupport.popup()).captionView.performClick();
        TestSupport.settle(300);
        assertNotNull(server.post("1"));
        assertEquals(1, videos.binding.list.getChildCount());

        own.binding.viewPager.setCurrentItem(1);
        // performLongClick returns false when no listener handled it, so neither the liked grid
        // nor another user's grid reacts, and the last dialog, the earlier popup, is no longer
        // showing.
        assertFalse(grid(own, 1, 1).binding.list.getChildAt(0).performLongClick());
        UserVideosFragment other = UserVideosFragmentTest.userPage("2", "@tomasreyes");
        assertFalse(grid(other, 0, 2).binding.list.getChildAt(0).performLongClick());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
