/*
 * Checks, with a test server started before each test, that the login sheet's terms and privacy
 * texts open the matching server pages. Selecting the fifth tab of MainActivity brings up the
 * sheet. Each text must then start WebViewActivity with the int extra "type" (0 for terms, 1 for
 * privacy). That activity must load the matching server page, and its back image must finish it.
 * tearDown relies on the test having built the controller.
 */
package com.alvetor.wowtok.view.web;

import android.content.Intent;
import android.widget.TextView;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding2.PrivacyBindingImpl;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login sheet's terms and privacy texts open those pages of the server. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Takes the main activity through pause, stop and destroy before stopping the server.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void sheetTermsAndPrivacyTextsShowServerPages() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.tabLayout.getTabAt(4).select();
        TestSupport.settle(100);
        PrivacyBindingImpl sheet = TestSupport.loginSheet(main);

        // texts and pages share one index, so type 0 pairs the terms text with "app/terms".
        TextView[] texts = {sheet.termsText, sheet.privacyText};
        String[] pages = {"app/terms", "app/privacy"};
        for (int type = 0; type < 2; type++) {
            texts[type].performClick();
            // Under Robolectric the click only records the intent, so WebViewActivity is built
            // from it by hand below.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getIntExtra("type", -1));

            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            // For type 1 this expects baseUrl() + "app/privacy", so baseUrl() must end with a
            // slash.
            assertEquals(server.baseUrl() + pages[type], shadowOf(web.binding.webView).getLastLoadedUrl());

            web.binding.backImage.performClick();
            assertTrue(web.isFinishing());
        }
    }
}
