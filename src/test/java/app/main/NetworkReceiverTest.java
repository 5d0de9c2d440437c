/*
 * Drives the main screen's connectivity banner through lost, restored and absent network states
 * under Robolectric, with a fresh replacement server around each test. The connection helper
 * replaces the shadowed connectivity manager's active network, broadcasts the connectivity action
 * and drains the main looper, so the receiver has already updated the banner when assertions run.
 * The banner's colour is read back from its background drawable.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The network banner of the main screen follows the connection: red when it is lost, green when it is back, then gone. */
@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own backend state.
     */
    private ReplacementServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // setup() moves the activity through create, start and resume before any broadcast is
        // sent.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The activity is taken down through pause, stop and destroy before the server stops,
        // which reverses the order setUp built them in.
        controller.pause().stop().destroy();
        server.stop();
    }

    private void connection(boolean on) {
        MainActivity activity = controller.get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the detailed and the coarse state follow the flag, so either state reads the same;
        // the network is Wi-Fi with subtype 0 and marked available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Sending only queues delivery; the idle() that follows runs the main looper so the
        // receiver has handled it before this method returns.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int colour(TextView view) {
        // Requires a plain ColorDrawable background; any other drawable makes the cast throw
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void bannerShowsWhenConnectionIsLostAndBackOnlineWhenItReturns() {
        MainActivity activity = controller.get();
        TextView banner = activity.findViewById(R.id.tv_internet_status);

        connection(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getString(R.string.no_internet_connection), banner.getText().toString());
        assertEquals(activity.getColor(R.color.india_red), colour(banner));

        connection(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getString(R.string.back_online), banner.getText().toString());
        assertEquals(activity.getColor(R.color.kellygreen), colour(banner));

        // The main looper's clock is paused under Robolectric; advancing it by one second runs any
        // work posted with a delay up to then, after which the banner must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, banner.getVisibility());

        // No network at all: the system reports no active network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A null active network is checked apart from a DISCONNECTED one; the same broadcast and
        // idle as in connection() must bring back the no-connection text.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getString(R.string.no_internet_connection), banner.getText().toString());
    }
}
