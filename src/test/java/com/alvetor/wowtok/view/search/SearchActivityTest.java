package com.alvetor.wowtok.view.search;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.video.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.search.SearchResultFragment;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen lists the videos and the users matching the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ReplacementServer server;
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        Intent intent = new Intent().putExtra("search", "Tomas");
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private SearchResultFragment fragment(int type) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchResultFragment && ((SearchResultFragment) fragment).resultType == type) {
                return (SearchResultFragment) fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private RecyclerView page(int type) {
        return fragment(type).binding.recyclerView;
    }

    @Test
    public void typedNameListsThatUserAndTheirVideos() {
        // Page 0: the videos matching the name; a tap opens the player on the search (type 3).
        TestSupport.waitFor(() -> page(0).getChildCount() == 2);
        assertTrue(TestSupport.texts(page(0)).contains("City lights at night #city #night"));
        page(0).getLayoutManager().findViewByPosition(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, player.getIntExtra("type", 0));
        assertEquals("Tomas", player.getStringExtra("keyword"));

        // Page 1: the matching users; a tap opens that user's page.
        activity.searchBinding.firstTab.performClick();
        TestSupport.waitFor(() -> page(1).getChildCount() == 1 && page(1).isShown());
        assertTrue(TestSupport.texts(page(1)).contains("Tomas Reyes"));
        page(1).getLayoutManager().findViewByPosition(0).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchUserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("userid"));
    }

    @Test
    public void newTextSearchesTheShownPageAgainAndPullAddsNoRepeats() {
        // A swipe to the users page (not a tab click) must also make typing search users.
        activity.searchBinding.pager.setCurrentItem(1);
        assertEquals(1, activity.searchViewModel.searchPage.get());
        TestSupport.waitFor(() -> page(1).getChildCount() == 1);

        // Typing replaces the users list with the new matches, from the first page.
        activity.searchBinding.searchInput.setText("ana");
        TestSupport.waitFor(() -> TestSupport.texts(page(1)).contains("Ana Kovac"));
        assertEquals(1, page(1).getChildCount());

        // A pull asks for the next page (none here), so nobody is listed twice.
        fragment(1).binding.refreshLayout.autoRefresh();
        TestSupport.waitFor(() -> !fragment(1).binding.refreshLayout.isRefreshing());
        assertEquals(1, page(1).getChildCount());
        assertEquals(20, activity.searchViewModel.searchOffset);

        // Back on the videos, the new text lists that user's video.
        activity.searchBinding.secondTab.performClick();
        activity.searchBinding.searchInput.setText("anakovac");
        TestSupport.waitFor(() -> page(0).getChildCount() == 1);
        assertTrue(TestSupport.texts(page(0)).contains("My first dance video #dance #fun"));
    }
}
