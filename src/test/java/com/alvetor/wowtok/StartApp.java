/*
 * Starts a ReplacementServer, launches whatever activity the package manager reports in the
 * package's launch intent, lets it run for 1.5 seconds of real time, then renders its window to a
 * PNG and prints the visible texts.
 */
package com.alvetor.wowtok;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.ReplacementServer;

/**
 * The start (not part of the test run): starts the replacement server, opens the launcher activity
 * through the application, writes a PNG of the screen to target/start/screen.png and prints the
 * texts it shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = TestSupport.startServer();
        System.out.println("Replacement server: " + server.baseUrl());

        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is resolved from the manifest through the package manager, and that
        // same intent is handed to buildActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TestSupport.settle(1500);

        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes draw() produce real pixels; the configured 360×760 dp xhdpi
        // screen is 720×1520 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start/screen.png");
        // mkdirs creates target/start relative to the working directory; PNG is lossless, so the
        // quality value of 100 has no effect.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }

        List<String> texts = new ArrayList<>();
        // Hidden views, with everything under them, and empty texts are left out of the list.
        TestSupport.collectTexts(screen, texts);
        System.out.println("Started " + launcher.getSimpleName() + "; screen written to " + out.getAbsolutePath());
        System.out.println("Texts shown: " + texts);
        server.stop();
    }
}
