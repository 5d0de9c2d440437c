/*
 * Fills in the verification form for the logged-in account "g-3003" and sends it to the
 * replacement server. `setUp` builds the screen and keeps its form binding for the helpers and
 * tests. `fill` sets the three text fields, and `pick` answers the two photo pickers with files
 * made on the spot. One test sends a full request and checks the stored record, both uploaded
 * files and the status set afterwards. The other checks that submitting is only possible with all
 * three text fields filled.
 */
package com.alvetor.wowtok.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import app.databinding2.VerifyFormBinding;
import backend.ReplacementServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification request: id number, name, address and two photos go to the server. */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    private ReplacementServer server;
    /**
     * Built fresh in `setUp` before each test. `fill` and `pick` use it and the form binding
     * below.
     */
    private VerificationActivity activity;
    private VerifyFormBinding form;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("google", "g-3003");
        activity = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        form = (VerifyFormBinding) activity.binding;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String idNumber, String name, String address) {
        form.idNumberInput.setText(idNumber);
        form.nameInput.setText(name);
        form.addressInput.setText(address);
        // Idling lets the form react to the new text before the next step reads the button state.
        ShadowLooper.idleMainLooper();
    }

    private void pick(android.view.View button, int requestCode, byte[] bytes) throws Exception {
        // The file name carries the request code, so the two picks write to different files.
        File picked = new File(activity.getCacheDir(), "picked" + requestCode);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(bytes);
        }
        button.performClick();
        // Each photo button must start a `GET_CONTENT` picker with its own request code. The
        // file's URI is then fed back as that request's result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void sendsTheFieldsAndBothPhotosToTheServer() throws Exception {
        fill("ID-42", "Ana Kovac", "1 Lake Road");
        byte[] selfie = {1, 2, 3};
        byte[] proof = {7, 8, 9, 10};
        // In this layout `confirmButton` picks the photo of the user with the id, and
        // `submitButton` picks the id proof. `nextButton` sends the request.
        pick(form.confirmButton, VerificationActivity.PICK_USER_PHOTO, selfie);
        pick(form.submitButton, VerificationActivity.PICK_ID_PROOF, proof);
        form.nextButton.performClick();
        TestSupport.waitFor(activity::isFinishing);

        Map<String, Object> sent = server.records("verifications").get(0);
        assertEquals(Arrays.asList("3", "ID-42", "Ana Kovac", "1 Lake Road"),
                Arrays.asList(sent.get("user_id"), sent.get("id_number"), sent.get("name"), sent.get("address")));
        // The proof goes to "photo_id_image" and the selfie to "photo_with_id_image". Comparing
        // the bytes shows the two were not swapped.
        assertArrayEquals(proof, server.file((String) sent.get("photo_id_image")));
        assertArrayEquals(selfie, server.file((String) sent.get("photo_with_id_image")));
        assertEquals(activity.getString(R.string.verification_status), ShadowToast.getTextOfLatestToast());
        // A sent request sets the shared static status to "2", which makes the settings screen
        // report it as under review.
        assertEquals("2", SettingsActivity.verificationStatus);
    }

    @Test
    public void submitStaysOffUntilAllThreeFieldsAreFilled() {
        // The send button starts disabled. Any empty field among the three, including one emptied
        // after being filled, turns it off again.
        assertFalse(form.nextButton.isEnabled());
        fill("ID-42", "Ana Kovac", "");
        assertFalse(form.nextButton.isEnabled());
        fill("ID-42", "Ana Kovac", "1 Lake Road");
        assertTrue(form.nextButton.isEnabled());
        fill("", "Ana Kovac", "1 Lake Road");
        assertFalse(form.nextButton.isEnabled());
    }
}
