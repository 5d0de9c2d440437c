/*
 * Robolectric tests of MainActivity's tab bar against a freshly seeded server with no session: the
 * five tabs, tab 1 showing the explore page, and the logged-out profile tab (4) opening the login
 * sheet instead of its page.
 */
package com.alvetor.wowtok.view.home;

import com.alvetor.wowtok.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.search.SearchFragment;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the main screen with its tabs and pages, and the login sheet for gated tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // setup() runs create, start and resume, so the tabs exist when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void mainScreenShowsFiveTabsAndExplorePage() {
        MainActivity activity = controller.get();
        assertEquals(5, activity.binding.tabLayout.getTabCount());

        activity.binding.tabLayout.getTabAt(1).select();
        TestSupport.settle(200);

        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The pager position and the view model's selectedTab value both follow the selected tab,
        // which is 1 here.
        assertEquals(Integer.valueOf(1), activity.mainViewModel.selectedTab.getValue());
        assertTrue(TestSupport.fragment(activity, SearchFragment.class).getView().isShown());
    }

    @Test
    public void profileTabLoggedOutOpensLoginSheetAndCloseReturnsHome() {
        MainActivity activity = controller.get();
        activity.binding.tabLayout.getTabAt(4).select();
        TestSupport.settle(100);

        assertTrue(activity.loginDialog.isShowing());
        // While logged out, the pager stays on page 0 and only the sheet opens.
        assertEquals(0, activity.binding.viewPager.getCurrentItem());

        TestSupport.loginSheet(activity).closeIcon.performClick();
        TestSupport.settle(100);

        assertFalse(activity.loginDialog.isShowing());
        // Closing the sheet also moves the tab selection back to tab 0, so the bar and the pager
        // agree again.
        assertEquals(0, activity.binding.tabLayout.getSelectedTabPosition());
    }
}
