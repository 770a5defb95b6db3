package com.belnorel.festivaldagusto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: Robolectric is its host. Launches MainActivity as Android does, taps the
 * drawer entry -Dstart.drawer (if given), lets the main looper run for -Dstart.seconds (10) so the
 * app's timers and tasks go on, and writes what the window shows (drawn for real, as package-info
 * sets for every test here) to target/screen.png.
 * Not part of the default test run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String drawer = System.getProperty("start.drawer");
        if (drawer != null) {
            run(1);
            ListView list = (ListView) activity.findViewById(R.id.list_drawer);
            shadowOf(list).performItemClick(Integer.parseInt(drawer));
        }
        run(Integer.parseInt(System.getProperty("start.seconds", "10")));

        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        FileOutputStream out = new FileOutputStream("target/screen.png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to target/screen.png");
    }

    // Lets the main looper and the clock go on for that many seconds, in real time too
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
