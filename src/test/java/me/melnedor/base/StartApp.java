/*
 * Launches the app through RunningApp and walks the resulting window's view tree, printing every
 * visible text or hint. It then draws that same tree into a bitmap and writes it out as a PNG. The
 * test asserts nothing: its output is the console listing and the image file. The server is
 * stopped whether or not the drawing succeeds.
 */
package me.melnedor.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.RunningApp;

/**
 * Starts the app the way a user does, against a stand-in server on a free port, and leaves it on its first screen:
 * prints the texts on screen and saves a picture of it to target/first-screen.png. Run by name (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws IOException {
        RunningApp app = new RunningApp();
        try {
            View screen = app.launch().getWindow().getDecorView();
            System.out.println("Stand-in server at " + app.server.url() + "; on screen:");
            printTexts(screen);
            // The bitmap's size comes from the decor view, so launch must already have laid it
            // out, because createBitmap refuses a width or height of zero.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream file = new FileOutputStream("target/first-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("Screenshot: target/first-screen.png");
        } finally {
            // Runs even if drawing or writing the file throws, so the server's port is always
            // released.
            app.stop();
        }
    }

    private static void printTexts(View view) {
        // Both INVISIBLE and GONE views are skipped, together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
