package com.alvetor.wowtok.view.web;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.databinding2.PrivacyBindingImpl;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30: the login sheet's terms and privacy texts show those pages of the server. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private ReplacementServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logOut();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void sheetTermsAndPrivacyTextsShowServerPages() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.tabLayout.g(4).a();
        TestSupport.settle(100);
        ViewGroup container = main.loginDialog.findViewById(R.id.design_bottom_sheet);
        PrivacyBindingImpl sheet = (PrivacyBindingImpl) DataBindingUtil.getBinding(container.getChildAt(0));

        TextView[] texts = {sheet.termsText, sheet.privacyText};
        String[] pages = {"app/terms", "app/privacy"};
        String[] headings = {"<h1>Terms of use</h1>", "<h1>Privacy policy</h1>"};
        for (int type = 0; type < 2; type++) {
            texts[type].performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getIntExtra("type", -1));

            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            String url = shadowOf(web.binding.webView).getLastLoadedUrl();
            assertEquals(server.baseUrl() + pages[type], url);
            assertTrue(fetch(url).contains(headings[type]));

            web.binding.backImage.performClick();
            assertTrue(web.isFinishing());
        }
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
