/*
 * Starts the catalog server through TestApp and builds the splash. It then advances the main
 * looper by three seconds and drains pending work, and follows the splash to MainActivity. After
 * the catalog task has stored its lists, it prints each category's count. It then waits until
 * every laid-out item in the seven rows shows its play overlay and draws the scrolled content into
 * a PNG. At the end Glide and the server are shut down so later tests start clean.
 */
package com.ralmelix.threestarvideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host: the splash and its ad, then the main screen filled from
 * the catalog stand-in. Prints each category and writes target/main.png. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestApp.serve();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper's clock lets work the splash posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestApp.idle();
        final MainActivity main = TestApp.next(splash, MainActivity.class);
        // lists is set only in onPostExecute, so this waits for the catalog task to finish.
        TestApp.until(() -> main.lists != null);
        String[] names = main.getResources().getStringArray(R.array.categories);
        for (int n = 1; n <= 7; n++) {
            System.out.println("category " + n + " " + names[n - 1] + ": " + main.lists[n - 1].size() + " videos");
        }
        TestApp.idle();
        TestApp.until(() -> {
            for (int n = 1; n <= 7; n++) {
                RecyclerView list = TestApp.row(main, n);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // A row counts as ready only when its play overlay is visible.
                    if (list.getChildAt(i).findViewById(R.id.RelPlay).getVisibility() != View.VISIBLE) return false;
                }
            }
            return true;
        });
        // A further pause and drain lets late callbacks post and run before drawing.
        Thread.sleep(500);
        TestApp.idle();
        // the whole scrolled content: the seven rows and the grid below them
        View root = (View) main.findViewById(R.id.categoryRows).getParent();
        // The size comes from the completed layout. createBitmap throws if either side is zero.
        int w = root.getWidth(), h = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality value of 100 has no effect. The assert checks that
            // writing succeeded.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen: target/main.png " + w + "x" + h);
        Glide.tearDown();
        TestApp.server.stop();
    }
}
