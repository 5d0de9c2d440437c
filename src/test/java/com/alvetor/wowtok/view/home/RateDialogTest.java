/*
 * Robolectric tests of MainActivity's rate prompt, which is driven by two preferences: the
 * openTime counter, preset by open() before each launch, and the rate_app_done flag. Stored counts
 * of 4 and 7 show the dialog and 3 does not. Later and Back only dismiss it. Rate now, sent
 * feedback and even failed feedback all set rate_app_done, after which the dialog is not built.
 * Every launched activity is kept so that tearDown can destroy it.
 */
package com.alvetor.wowtok.view.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate / feedback prompt of the main screen: shown from the fifth open until it is done. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    private ReplacementServer server;
    /**
     * Holds every controller a test opens, so that tearDown can pause, stop and destroy each one.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    private final SharedPreferences prefs = TestSupport.prefs();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Starts the main screen after the given number of earlier opens. */
    private MainActivity open(int earlierOpens) {
        // The stored count is the number of earlier opens, so with 4 stored this launch is the
        // fifth and the first one that prompts.
        prefs.edit().putInt("openTime", earlierOpens).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    private boolean prompted(MainActivity activity) {
        // dialog stays null when the activity never built the prompt, so both null and hidden
        // count as not prompted.
        return activity.dialog != null && activity.dialog.isShowing();
    }

    @Test
    public void feedbackFromThePromptReachesTheServer() throws Exception {
        // Logged in as g-1001, whose server user id 1 must be recorded with the feedback.
        TestSupport.logIn("google", "g-1001");
        MainActivity activity = open(4);
        assertTrue(prompted(activity));

        ((EditText) activity.dialog.findViewById(R.id.et_feedback)).setText("Love the music picks");
        activity.dialog.findViewById(R.id.tv_send_feedback).performClick();
        TestSupport.waitFor(() -> activity.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));

        // server.records returns what the server stored for feedback; the first record holds the
        // sender's id and the typed text.
        assertEquals("1", server.records("feedback").get(0).get("user_id"));
        assertEquals("Love the music picks", server.records("feedback").get(0).get("feedback"));
        assertFalse(prompted(activity));
        assertTrue(prefs.getBoolean("rate_app_done", false));
    }

    @Test
    public void promptWaitsForTheFifthOpenAndLaterOrBackPutsItOff() {
        MainActivity fourth = open(3);
        assertFalse(prompted(fourth));

        MainActivity fifth = open(4);
        assertTrue(prompted(fifth));
        fifth.dialog.findViewById(R.id.tv_later).performClick();
        assertFalse(prompted(fifth));
        // Later resets the counter to 0 and leaves rate_app_done false, so the prompt can come
        // back at a later count.
        assertEquals(0, prefs.getInt("openTime", -1));
        assertFalse(prefs.getBoolean("rate_app_done", false));

        MainActivity again = open(7);
        assertTrue(prompted(again));
        // Back dismisses the dialog without finishing the activity.
        again.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(prompted(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void rateNowOpensTheStoreAndEmptyFeedbackFailsBothEndThePrompt() {
        MainActivity rate = open(4);
        rate.dialog.findViewById(R.id.tv_rate_now).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a VIEW whose data ends with id= and the package name; it resolves
        // because checkActivities registers a component for https and market links.
        assertTrue(store.getDataString().endsWith("id=" + rate.getPackageName()));
        assertFalse(prompted(rate));
        assertTrue(prefs.getBoolean("rate_app_done", false));
        assertFalse(prompted(open(9)));

        prefs.edit().putBoolean("rate_app_done", false).commit();
        MainActivity empty = open(4);
        // An empty text gets the something_wrong toast and stores nothing on the server, yet it
        // still marks the prompt done.
        empty.dialog.findViewById(R.id.tv_send_feedback).performClick();
        TestSupport.settle(300);
        assertEquals(empty.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(prompted(empty));
        assertTrue(server.records("feedback").isEmpty());
        assertTrue(prefs.getBoolean("rate_app_done", false));
        // Once the prompt is done, a later launch with count 9 does not even build the dialog.
        assertNull(open(9).dialog);
    }
}
