/*
 * Tests QRScanActivity's scanner, whose scan call returns whether a code was accepted. An accepted
 * user id leads to FetchUserActivity carrying that id. Once a code is accepted, further codes are
 * rejected until the preview is tapped, and codes are rejected while the activity is paused.
 */
package com.alvetor.wowtok.view.search;

import android.content.Intent;

import com.alvetor.wowtok.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A scanned QR code opens the page of the user whose id it holds. */
@RunWith(RobolectricTestRunner.class)
public class QRScanActivityTest {

    private ReplacementServer server;
    /**
     * Kept so tearDown can run pause, stop and destroy, and so the test can pause and resume the
     * activity.
     */
    private ActivityController<QRScanActivity> controller;
    private QRScanActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        controller = Robolectric.buildActivity(QRScanActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void scannedIdOpensUserPage() {
        assertTrue(activity.qrCodeScanner.scan("3"));
        // Lets the work started by the accepted scan run before the started intent is read.
        TestSupport.settle(50);

        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchUserActivity.class.getName(), user.getComponent().getClassName());
        // The scanned text is passed through unchanged as the "userid" extra.
        assertEquals("3", user.getStringExtra("userid"));
    }

    @Test
    public void scannerRescansOnTapStopsWhilePausedAndThumbnailGoesBack() {
        activity.qrCodeScanner.scan("3");
        // One code per preview: the next is read only after a tap on the preview.
        assertFalse(activity.qrCodeScanner.scan("2"));
        activity.qrScanBinding.codeScannerView.performClick();
        assertTrue(activity.qrCodeScanner.scan("2"));

        // This tap re-arms the scanner, so the rejection of "1" while paused comes from the pause
        // alone.
        activity.qrScanBinding.codeScannerView.performClick();
        controller.pause();
        assertFalse(activity.qrCodeScanner.scan("1"));
        controller.resume();
        // After resume, the same code is accepted again.
        assertTrue(activity.qrCodeScanner.scan("1"));

        // Tapping the thumbnail finishes the activity.
        activity.qrScanBinding.thumbnail.performClick();
        assertTrue(activity.isFinishing());
    }
}
