/*
 * Edits the logged-in user's profile through the edit screen and checks the results on the
 * replacement server, in shared preferences and on the profile screen. The first test opens the
 * editor from the user's own profile and saves a new bio. It then resumes the paused main screen
 * so the profile shows the saved text. The second test drives validation. A user name owned by
 * someone else and a too-short full name are both refused with toasts, and nothing is saved. A
 * picked image is then uploaded together with a new user name.
 */
package com.alvetor.wowtok.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.databinding2.EditProfileBinding;
import app.profile.UserVideosFragment;
import app.profile.UserVideosFragmentTest;
import backend.ReplacementServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one's profile (EditProfileActivity, EditProfileBinding, ProfileViewModel). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The account "g-1001" is user "1" on the server, with the full name "Maya Lind" and the
        // bio "Runner and cook".
        TestSupport.logIn("google", "g-1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savingTheBioReachesTheServerAndShowsOnTheProfile() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserVideosFragment profile = UserVideosFragmentTest.ownProfile(main.get(), "@mayalind");
        // On one's own profile the action button starts the editor; the started intent is then
        // used to build it.
        profile.binding.actionButton.performClick();
        Intent edit = shadowOf(main.get()).getNextStartedActivity();
        // Pausing the main screen first lets the later `resume` make the profile reload what was
        // saved.
        main.pause();

        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        EditProfileBinding binding = (EditProfileBinding) activity.binding;
        assertEquals("Runner and cook", binding.bioInput.getText().toString());
        assertEquals("Maya Lind", binding.fullNameInput.getText().toString());
        binding.bioInput.setText("Trail runner");
        binding.saveButton.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("Trail runner", server.user("1").get("bio"));
        // The saved user is also cached as JSON text under the "user" preference key, so the new
        // bio must appear in it.
        assertTrue(TestSupport.prefs().getString("user", "").contains("\"bio\":\"Trail runner\""));

        main.resume();
        TestSupport.waitFor(() -> "Trail runner".contentEquals(profile.binding.subtitleText.getText()));
    }

    @Test
    public void userNameIsCheckedWithServerAndPickedPictureUploads() throws Exception {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileBinding binding = (EditProfileBinding) activity.binding;
        binding.userNameInput.setText("tomasreyes");
        // "tomasreyes" belongs to another user. The server check turns `updateResult` false
        // asynchronously, which is why the test waits for it.
        TestSupport.waitFor(() -> !activity.viewModel.updateResult.get());
        binding.saveButton.performClick();
        TestSupport.settle(200);
        assertEquals("Invalid UserName", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        binding.userNameInput.setText("mayalind");
        // The user's own current name counts as valid at once, with no wait on the server.
        assertTrue(activity.viewModel.updateResult.get());

        // "Al" is refused as a full name. The server's user name stays "mayalind", which shows
        // that no partial save happens.
        binding.fullNameInput.setText("Al");
        binding.saveButton.performClick();
        TestSupport.settle(200);
        assertEquals("Invalid FullName", ShadowToast.getTextOfLatestToast());
        assertEquals("mayalind", server.user("1").get("user_name"));

        binding.fullNameInput.setText("Maya Lind");
        binding.userNameInput.setText("mayaruns");
        // In this layout `cancelButton` is the control that starts the image picker.
        binding.cancelButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File image = new File(activity.getCacheDir(), "picked.png");
        // A real PNG from the server's files stands in as the picked image, so the bytes can be
        // compared after upload.
        byte[] bytes = server.file("thumb_1.png");
        Files.write(image.toPath(), bytes);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        binding.saveButton.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("mayaruns", server.user("1").get("user_name"));
        // The uploaded profile picture is stored on the server byte for byte, under the name saved
        // in "user_profile".
        assertArrayEquals(bytes, server.file((String) server.user("1").get("user_profile")));
    }
}
