/*
 * Drives the settings screen for a logged-in user and checks what each row does. App language and
 * the video language filter are saved to shared preferences and restart the main screen.
 * `assertRestartsMain` holds the shared check for that restart. Logout clears the stored login and
 * the token. The remaining rows open web pages, sharing, rating or the wallet, and the verify row
 * depends on the user and the static `verificationStatus`. That field is static and is reset
 * before each test, so one test's value does not carry into the next.
 */
package com.alvetor.wowtok.view.profile;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.ApiClient;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: app language, video-language filter, logout and what the other rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The field is static, so a value set by another test in the same run would otherwise
        // remain. The verification test sets it to "2".
        SettingsActivity.verificationStatus = "0";
        TestSupport.logIn("google", "g-1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Saving a language or logging out starts the main screen with `FLAG_ACTIVITY_CLEAR_TOP` and
     * finishes settings. The started intent is returned so a test can build the restarted screen
     * from it.
     */
    private static Intent assertRestartsMain(SettingsActivity settings) {
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
        return main;
    }

    @Test
    public void appLanguageFromOwnProfileRestartsInIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 is the user's own profile. Its settings icon is found only after the tab's
        // content has settled.
        home.binding.tabLayout.getTabAt(4).select();
        TestSupport.settle(200);
        home.findViewById(R.id.img_settings).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        settings.findViewById(R.id.lnr_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // English is preselected when no other app language was stored.
        assertTrue(((RadioButton) dialog.findViewById(R.id.LangEng)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.LngHindi)).setChecked(true);
        dialog.findViewById(R.id.tv_ok).performClick();

        // The choice is stored as a language code under "UserLang", and that code is what the
        // restarted screen applies.
        assertEquals("hi", TestSupport.prefs().getString("UserLang", ""));
        Intent main = assertRestartsMain(settings);
        // The restart begins from the system's configuration; the app has no Hindi strings, so
        // what shows the language is the locale the restarted screen runs with.
        org.robolectric.RuntimeEnvironment.setQualifiers("en");
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("hi", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void videoLanguageFilterSavesAndRestoresTheChoice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lnr_video_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.LangEng)).performClick();
        ((CheckBox) dialog.findViewById(R.id.LngOther)).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();

        // The filter is stored as a JSON array of the checked codes, in the order of the checks.
        assertEquals("[\"en\",\"Other\"]", TestSupport.prefs().getString("UserVideoLang", ""));
        assertEquals(settings.getString(R.string.video_language_selected), ShadowToast.getTextOfLatestToast());
        assertRestartsMain(settings);

        // A new settings screen rebuilds the dialog from the stored array, so exactly the two
        // saved boxes are checked.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        again.findViewById(R.id.lnr_video_filter).performClick();
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) reopened.findViewById(R.id.LangEng)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.LngOther)).isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.LngHindi)).isChecked());
        // The restored choice is what saving again keeps.
        reopened.findViewById(R.id.tv_ok).performClick();
        assertEquals(settings.getString(R.string.video_language_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void videoLanguageFilterNeedsOneAndSelectAllChecksEvery() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lnr_video_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with no box checked shows `lang_error` and keeps the dialog open. Nothing is
        // stored and no restart happens.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(settings.getString(R.string.lang_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(TestSupport.prefs().contains("UserVideoLang"));
        assertNull(shadowOf(settings).getNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.LngAll)).performClick();
        int[] boxes = {R.id.LangEng, R.id.LngHindi, R.id.LngGujrati, R.id.LngMarathi, R.id.LngTamil,
                R.id.LngPunjabi, R.id.LngBangali};
        for (int id : boxes) {
            assertTrue(((CheckBox) dialog.findViewById(id)).isChecked());
        }
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("[\"all\"]", TestSupport.prefs().getString("UserVideoLang", ""));
    }

    @Test
    public void logoutLeavesTheAppLoggedOut() {
        // The token is kept before logout so the test can show the server no longer accepts it.
        String token = ApiClient.accessToken;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lout_logout).performClick();
        ((app.databinding2.ItemTextBinding) TestSupport.popup()).tagView.performClick();
        TestSupport.waitFor(settings::isFinishing);

        assertFalse(TestSupport.prefs().getBoolean("is_login", true));
        assertFalse(TestSupport.prefs().contains("user"));
        // The login flag, the cached user and the in-memory token are all cleared.
        assertEquals("", ApiClient.accessToken);
        // The server answers the old token with a false status, so the session ended there too.
        assertFalse(ApiClient.createApiService().getMyWallet(token).blockingGet().getStatus());
        assertRestartsMain(settings);
    }

    @Test
    public void rowsOpenWhatTheyNameAndVerificationFollowsTheStatus() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With status "0", the account "g-1001" is treated as already verified, and only a toast
        // shows.
        settings.findViewById(R.id.lout_verify).performClick();
        assertEquals(settings.getString(R.string.verification_done), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.lnr_term).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page screen gets "type" 0 for the terms and 1 for the privacy policy.
        assertEquals(0, page.getIntExtra("type", -1));
        settings.findViewById(R.id.lnr_privacy_policies).performClick();
        assertEquals(1, shadowOf(settings).getNextStartedActivity().getIntExtra("type", -1));
        settings.findViewById(R.id.lout_share_app).performClick();
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        settings.findViewById(R.id.lout_rate_app).performClick();
        // Rating opens the store page through a market URI built from the package name.
        assertEquals("market://details?id=com.alvetor.wowtok",
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.lnr_help).performClick();
        // The help row starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.lout_wallet).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A user who is not verified opens the form; once a request was sent it is under review.
        TestSupport.logIn("google", "g-3003");
        SettingsActivity other = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        other.findViewById(R.id.lout_verify).performClick();
        assertEquals(VerificationActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        SettingsActivity.verificationStatus = "2";
        other.findViewById(R.id.lout_verify).performClick();
        assertEquals(settings.getString(R.string.verification_status), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
