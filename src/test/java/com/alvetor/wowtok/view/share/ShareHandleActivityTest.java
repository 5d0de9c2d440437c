/*
 * Tests ShareHandleActivity with VIEW intents whose "data" query parameter carries JSON. Post JSON
 * opens PlayerActivity with type 5, a user_id opens FetchUserActivity, an empty value goes to
 * MainActivity and finishes, and a missing parameter starts nothing and leaves the handler's
 * dialog showing. open builds each link, launches the activity and runs the main looper so the
 * routing has happened before anything is checked.
 */
package com.alvetor.wowtok.view.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share links (https://share.example/open?data=JSON) open the video in the player, a user page or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareHandleActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShareHandleActivity open(String data) {
        // The same base link is used each time, so only the "data" parameter differs between
        // cases.
        Uri.Builder link = Uri.parse("https://share.example/open").buildUpon();
        // Null omits the parameter entirely, which is a different case from "", where the
        // parameter is present but empty.
        if (data != null) {
            link.appendQueryParameter("data", data);
        }
        ShareHandleActivity activity = Robolectric.buildActivity(ShareHandleActivity.class,
                new Intent(Intent.ACTION_VIEW, link.build())).setup().get();
        // Runs posted main-thread work, so any activity the handler starts is recorded before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void videoLinkOpensPlayerOnThatVideoAndBackGoesToMain() {
        // Serializes the server's post "2" with Gson and uses that JSON as the link's data.
        ShareHandleActivity share = open(new Gson().toJson(server.post("2")));

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("type", -1));
        // The handler's dialog is dismissed once it has routed to the player.
        assertFalse(share.branchHelper.dialog.isShowing());

        // The player is built from the captured intent and must show post "2" as its first item.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, next).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(player.getWindow().getDecorView()).toString().contains("City lights at night"));
        assertEquals("2", player.playerViewModel.items.get(0).getPostId());

        // A player opened from a share link goes to MainActivity on back and finishes itself.
        player.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void userLinkOpensUserPageEmptyDataOpensMainAndNoDataStays() {
        // The user id sits inside a nested "data" object in the JSON.
        ShareHandleActivity user = open("{\"data\":{\"user_id\":\"3\"}}");
        Intent page = shadowOf(user).getNextStartedActivity();
        assertEquals(FetchUserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("userid"));

        ShareHandleActivity empty = open("");
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(empty.isFinishing());

        // Without a data parameter nothing is started, and the handler stays open with its dialog
        // showing.
        ShareHandleActivity none = open(null);
        assertNull(shadowOf(none).getNextStartedActivity());
        assertTrue(none.branchHelper.dialog.isShowing());
        assertFalse(none.isFinishing());
    }
}
