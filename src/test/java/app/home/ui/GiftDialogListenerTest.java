/*
 * Tips post "2" from its feed row twice: first as the g-1001 identity, where the tip goes through,
 * then as g-3003, where it fails. Each time the test checks the coin balances the server keeps
 * under "2" and "1" and which half of the result popup is shown. The failing case then follows the
 * popup into the LoginPromptDialog and its positive button into the activity's login dialog. The
 * server starts with the test instance and is stopped in tearDown along with the controller.
 */
package app.home.ui;

import android.app.AlertDialog;

import androidx.fragment.app.DialogFragment;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding2.BaseToggleBinding;
import app.databinding2.TripleLayoutBinding;
import app.databinding2.VideoDetailBindingBase;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feed row's tip: the send bubble sends coins to the post's author; a failed tip offers the login prompt. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogListenerTest {

    private final ReplacementServer server = TestSupport.startServer();
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void tipFromFeedRowReachesTheServerAndAFailedOneOffersLogin() throws Exception {
        TestSupport.logIn("google", "g-1001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        VideoDetailBindingBase row = FeedRows.row(FeedRows.feed(main), "2");
        // After the ten-coin tip the server holds 60 coins under "2" and 190 under "1", and the
        // popup shows its first layout.
        BaseToggleBinding result = tip(row, true);
        assertEquals(60, server.coins("2"));
        assertEquals(190, server.coins("1"));
        assertTrue(result.layoutFirst.isShown());

        TestSupport.logIn("google", "g-3003");
        // As g-3003 the five-coin tip fails: the popup shows its second layout, and the balance
        // under "2" stays at 60.
        result = tip(row, false);
        assertTrue(result.layoutSecond.isShown());
        assertEquals(60, server.coins("2"));
        result.rootLayout.performClick();
        TestSupport.settle(50);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoginPromptDialog");
        ((AlertDialog) prompt.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle(50);
        assertTrue(main.loginDialog.isShowing());
    }

    /** Taps the row's send bubble and 10 (or 5) coins; gives the result popup. */
    private static BaseToggleBinding tip(VideoDetailBindingBase row, boolean ten) {
        // The bubble popup offers rows; firstRow is the 10-coin choice and thirdRow the 5-coin
        // one.
        row.sendBubbleButton.performClick();
        TripleLayoutBinding bubble = TestSupport.popup();
        (ten ? bubble.firstRow : bubble.thirdRow).performClick();
        // Polls until the shown popup has become the result binding, which means the bubble popup
        // has been replaced.
        TestSupport.waitFor(() -> TestSupport.popup() instanceof BaseToggleBinding);
        return TestSupport.popup();
    }
}
