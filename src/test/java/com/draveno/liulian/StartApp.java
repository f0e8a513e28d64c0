/*
 * Launches MainActivity under Robolectric with a StandInServer running and renders its window to a
 * PNG. Native graphics mode makes decor.draw produce real pixels. Idling the main looper first
 * lets posted startup work finish before the capture. The server is stopped in finally even if
 * drawing or writing throws.
 */
package com.draveno.liulian;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.draveno.liulian.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.StandInServer;

/**
 * The app's start (not a test): the stand-in server, then MainActivity as the launcher opens it,
 * drawn into target/liulian-start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        try {
            View decor = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idle();
            // The bitmap takes the decor's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Relative to the working directory; a missing target folder makes FileOutputStream
            // throw.
            File png = new File("target/liulian-start.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png);
        } finally {
            server.stop();
        }
    }
}
