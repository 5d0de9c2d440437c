package app.main;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** While a user is logged in, the main screen loads the topics and then polls them on its period until it is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class PollingTaskTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        MainActivity.pollPeriod = 300;
    }

    @After
    public void tearDown() {
        MainActivity.pollPeriod = 60_000L;
        server.stop();
    }

    @Test
    public void topicsArePolledWhileLoggedInAndStopWithTheMainScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle(800);
        assertTrue(server.records("topics").isEmpty());

        // A login made on another screen is picked up when the main screen comes back.
        TestSupport.logIn("google", "g-1001");
        controller.pause().resume();
        TestSupport.waitFor(() -> server.records("topics").size() >= 3);
        for (Map<String, Object> call : server.records("topics")) {
            assertEquals("1", call.get("user_id"));
            assertEquals("1", call.get("topics"));
        }

        controller.pause().stop().destroy();
        TestSupport.settle(1000);
        int sent = server.records("topics").size();
        TestSupport.settle(1200);
        assertEquals(sent, server.records("topics").size());
    }
}
