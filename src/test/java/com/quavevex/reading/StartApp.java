/*
 * Each pass draws the current activity's window into a PNG named by its step and class, then gives
 * that activity up to four seconds to start another and begins that one, so the run ends at the
 * first screen that starts nothing.
 */
package com.quavevex.reading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app from the manifest's launcher against the API
 * stand-in, follows each screen it opens and writes a screenshot of each to target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = launch();
        for (int i = 1; activity != null; i++) {
            // The condition already holds, so this only runs what is queued on the main looper
            // before drawing.
            waitUntil("the screen to settle", () -> true);
            File png = new File(dir, i + "-" + activity.getClass().getSimpleName() + ".png");
            View root = activity.getWindow().getDecorView();
            // createBitmap throws IllegalArgumentException if the window has a zero width or
            // height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + i + ": " + activity.getClass().getName() + " -> " + png);
            Intent nextIntent = null;
            long end = System.currentTimeMillis() + 4000;
            while (nextIntent == null && System.currentTimeMillis() < end) {
                waitUntil("the looper", () -> true);
                // Moves the looper's clock on by 100 ms per round, so posts delayed by a few
                // seconds come due within the four-second limit.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
                nextIntent = shadowOf(activity).getNextStartedActivity();
                if (nextIntent != null && nextIntent.getComponent() == null) {
                    nextIntent = null; // a system screen, such as the permission request
                }
            }
            activity = nextIntent == null ? null : start(nextIntent);
        }
    }
}
