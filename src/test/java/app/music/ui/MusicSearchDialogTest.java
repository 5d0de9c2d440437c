/*
 * Exercises the camera's sound picker dialog against a replacement server with a logged-in user:
 * marking and unmarking a favourite across the two tabs, searching by text, and stopping a playing
 * preview when the dialog closes. openPicker and rows are public static so other tests can open
 * the picker and wait for its list the same way. rows repeatedly walks the dialog's whole view
 * tree and collects the bindings of rows in shown RecyclerViews until their number matches
 * exactly.
 */
package app.music.ui;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.TestSupport;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding2.CameraRecordBinding;
import app.databinding2.ItemSoundBinding;
import app.main.PreferencesManager;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sound picker the camera opens: favourite sounds and search (picking one: PreviewActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MusicSearchDialogTest {

    private ReplacementServer server;
    private CameraActivity camera;
    private MusicSearchDialog dialog;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new server and a camera opened with a null argument, and the
        // picker is already open.
        server = CameraActivityTest.startLoggedIn();
        camera = CameraActivityTest.openCamera(null);
        dialog = openPicker(camera);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void favouriteToggleListsTheSoundOnTheFavouritesTabAndRemovesItThere() {
        // Of the three listed sounds, the second row's icon marks the sound with id "2", which
        // becomes the only stored favourite.
        rows(dialog, 3).get(1).icon.performClick();
        PreferencesManager preferences = new PreferencesManager(camera);
        assertEquals(Collections.singletonList("2"), preferences.getFavorites());

        ((MusicMainFragment) dialog.getChildFragmentManager().getFragments().get(0)).binding.msecondText.performClick();
        // On the favourites tab the one marked sound is the only row; clicking its icon again
        // empties the stored list, and rows(dialog, 0) then waits until no row is shown.
        ItemSoundBinding favourite = rows(dialog, 1).get(0);
        assertEquals("Night Drive", favourite.sound.getSoundTitle());
        favourite.icon.performClick();
        assertEquals(Collections.emptyList(), preferences.getFavorites());
        rows(dialog, 0);
    }

    @Test
    public void searchListsTheSoundsMatchingTheText() {
        // Focus is set before the text, and idle() lets the text-change handling run before the
        // search button's visibility is checked.
        dialog.binding.searchInput.requestFocus();
        dialog.binding.searchInput.setText("night");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.binding.searchButton.getVisibility());
        dialog.binding.searchButton.performClick();
        assertEquals("Night Drive", rows(dialog, 1).get(0).sound.getSoundTitle());

        // An empty query followed by a search brings back all three sounds and leaves searchActive
        // false.
        dialog.binding.searchInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.binding.searchButton.performClick();
        assertEquals(3, rows(dialog, 3).size());
        assertFalse(dialog.searchViewModel.searchActive.get());
    }

    @Test
    public void aPlayingPreviewStopsWhenThePickerIsClosed() {
        // Clicking the row itself rather than its icon starts a preview of that sound.
        rows(dialog, 3).get(1).getRoot().performClick();
        MusicChildFragment list = null;
        // The player belongs to one of the pages nested in the dialog's first child fragment; the
        // loop keeps the last page whose player is non-null.
        for (Fragment page : dialog.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof MusicChildFragment && ((MusicChildFragment) page).player != null) {
                list = (MusicChildFragment) page;
            }
        }
        assertTrue(list.player.getPlayWhenReady());
        // Back closes the dialog; idle() lets the fragment removal run, after which the dialog is
        // detached and the player no longer asks to play.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(list.player.getPlayWhenReady());
    }

    /** Opens the sound picker with the camera's sound button. */
    public static MusicSearchDialog openPicker(CameraActivity camera) {
        ((CameraRecordBinding) camera.binding).recordButton.performClick();
        // The click commits the dialog fragment asynchronously; draining the looper lets it be
        // added so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        return (MusicSearchDialog) camera.getSupportFragmentManager().findFragmentByTag("MusicSearchDialog");
    }

    /** The rows of the list the dialog shows, once there are this many. */
    public static List<ItemSoundBinding> rows(MusicSearchDialog dialog, int count) {
        // Cleared on every poll so a retry never keeps rows from an earlier pass.
        List<ItemSoundBinding> rows = new ArrayList<>();
        TestSupport.waitFor(() -> {
            rows.clear();
            collectRows(dialog.getDialog().getWindow().getDecorView(), rows);
            // An exact count, so a list that is still filling or holds extra rows keeps the wait
            // going.
            return rows.size() == count;
        });
        return rows;
    }

    private static void collectRows(View view, List<ItemSoundBinding> rows) {
        // Only RecyclerViews that are shown contribute, so the rows of a hidden page are skipped;
        // their direct children are taken without descending further, while other view groups are
        // searched recursively.
        if (view instanceof RecyclerView && view.isShown()) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                // getBinding gives null for a child view with no binding attached, and that null
                // is added as it is.
                rows.add(DataBindingUtil.getBinding(((RecyclerView) view).getChildAt(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }
}
