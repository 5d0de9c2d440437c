/*
 * Checks the screen that shows the logged-in user's own QR code, and the save and share actions on
 * it. The test reads the shown bitmap's pixels and decodes them with ZXing's QR reader, expecting
 * the user id. It then grants storage permission, saves the code as a PNG named after the id, and
 * shares it through a chooser, whose send intent must point to a non-empty file.
 */
package com.alvetor.wowtok.view.profile;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.alvetor.wowtok.TestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.main.StoragePaths;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My code: a QR code of the user id, saved and shared as a PNG. */
@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn("google", "g-1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shownCodeDecodesToTheUserIdAndIsSavedAndShared() throws Exception {
        MyQRActivity activity = Robolectric.buildActivity(MyQRActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) activity.binding.mQrImage.getDrawable()).getBitmap();
        // `getPixels` fills one int per pixel, row by row, with the row stride set to the width,
        // which is the layout `RGBLuminanceSource` reads.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        // The code encodes only the user id, which is "1" for the account "g-1001".
        assertEquals("1", text);

        // The permission is granted before saving, so the save writes the file rather than asking
        // for permission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.binding.mSaveCodeLayout.performClick();
        assertTrue(new File(StoragePaths.imagesDir, "qr_1.png").length() > 0);

        activity.binding.mShareCodeLayout.performClick();
        // Sharing starts a chooser, so the actual send intent sits inside it as `EXTRA_INTENT`.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(stream.getPath()).length() > 0);
    }
}
