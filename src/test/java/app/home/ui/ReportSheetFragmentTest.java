/*
 * Logs in as g-1001 before each test, then long-presses the row of post "2" in the home feed and
 * picks the report entry from the popup that appears. In the report sheet, the report button first
 * runs with no reason chosen and then with spinner position 1. The test checks the toasts and the
 * server's "reports" records at each step. The first attempt must leave no record and keep the
 * sheet open; the second must dismiss the sheet and store one record.
 */
package app.home.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.databinding2.ItemTextBinding;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report sheet: a long press on a feed row asks, then the sheet sends the chosen reason for the post. */
@RunWith(RobolectricTestRunner.class)
public class ReportSheetFragmentTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("google", "g-1001");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void longPressOnFeedRowOpensSheetThatAsksForAReasonThenReportsIt() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoFeedFragment feed = FeedRows.feed(controller.get());
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is dispatched, with no UP. The main looper then idles for one
        // second, so the press counts as a long press and the popup opens.
        FeedRows.row(feed, "2").playerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ItemTextBinding) TestSupport.popup()).tagView.performClick();
        TestSupport.settle(50);

        ReportSheetFragment sheet = (ReportSheetFragment) feed.getChildFragmentManager().findFragmentByTag("ReportSheetFragment");
        // With no reason chosen, the sheet shows the fill_details toast, sends nothing, and keeps
        // its dialog open.
        sheet.binding.reportButton.performClick();
        TestSupport.settle(300);
        assertEquals(feed.getString(R.string.fill_details), ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("reports").isEmpty());
        assertTrue(sheet.getDialog().isShowing());

        // Spinner position 1 is the reason the server records below as "Spam or misleading".
        sheet.binding.reasonSpinner.setSelection(1);
        TestSupport.settle(50);
        sheet.binding.reportButton.performClick();
        TestSupport.waitFor(() -> !sheet.isAdded());

        // The record carries the post id, the reason text, and reporter id "1", which is what the
        // server records for the g-1001 session.
        Map<String, Object> report = server.records("reports").get(0);
        assertEquals("2", report.get("post_id"));
        assertEquals("Spam or misleading", report.get("reason"));
        assertEquals("1", report.get("reporter_id"));
        assertEquals(feed.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }
}
