/*
 * Robolectric tests of the gallery section, which is drawer entry 2. Pictures served as JSON fill
 * a three-column grid, and a refresh puts new names on top. The polling timer threads start and
 * stop with the sections. A tapped cell opens a pager viewer whose download button saves the
 * picture or reports the failure. The gallery cache is read back through JSONHandler, and
 * PictureUtils.drawableToBitmap is checked for each kind of drawable. Each test resets the app and
 * starts the test server, whose answers come from TestSupport.pages keyed by path and are filled
 * by serve and picture.
 */
package com.belnorel.festivaldagusto;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        TestSupport.startServer();
        // setup() runs create, start and resume, so the activity is on its first section before
        // any test step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The gallery page lists those names, newest first
    private static void serve(String... names) {
        // Builds an array of objects that each have one "image" key. A comma is added only once
        // something follows the opening bracket, so serve("b.jpg", "a.jpg") gives
        // [{"image":"b.jpg"},{"image":"a.jpg"}].
        StringBuilder json = new StringBuilder("[");
        for (String name : names)
            json.append(json.length() > 1 ? "," : "").append("{\"image\":\"").append(name).append("\"}");
        TestSupport.pages.put("/db_connect_gallery.php", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    // A one-colour picture served under that name
    private static void picture(String name, int rgb) throws Exception {
        // A 40 by 30 picture of one colour, so a single pixel of the saved copy tells which
        // picture was written.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 30; y++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        TestSupport.pages.put("/gallery/" + name, png.toByteArray());
    }

    private RecyclerView grid() {
        // Looked up again on each call, because navigation replaces the fragment in the container.
        return (RecyclerView) MainActivityTest.shown(activity).getView().findViewById(R.id.recycler_view);
    }

    private Callable<Boolean> count(final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checks the adapter's item count rather than the grid's children, so the
                // condition holds even before layout has run.
                return grid().getAdapter().getItemCount() == count;
            }
        };
    }

    // Live threads of the process whose names start so
    private static int threads(String prefix) {
        int count = 0;
        // Thread.getAllStackTraces lists the live threads. Counting by name prefix lets the tests
        // see java.util.Timer threads, which are named Timer-N, and the image loader's dispatcher
        // threads.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().startsWith(prefix))
                count++;
        return count;
    }

    private static Callable<Boolean> timers(final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return threads("Timer-") == count;
            }
        };
    }

    @Test
    public void picturesFromTheServerFillAThreeColumnGridAndNewOnesGoOnTop() throws Exception {
        serve("b.jpg", "a.jpg");
        // Counted before the gallery opens, so the check at the end sees only the threads its
        // loads added.
        int picassos = threads("Picasso-Dispatcher");
        MainActivityTest.tapDrawer(activity, 2);
        TestSupport.runUntil(count(2));
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        // Two children means both cells were laid out in the grid.
        assertEquals(2, grid().getChildCount());

        // The refreshed list has two new names before the known ones. Afterwards the manager's
        // list is in served order, newest first.
        serve("d.jpg", "c.jpg", "b.jpg", "a.jpg");
        TestSupport.pullToRefresh(MainActivityTest.shown(activity).getView());
        TestSupport.runUntil(count(4));
        assertEquals(Arrays.asList("d.jpg", "c.jpg", "b.jpg", "a.jpg"), GalleryManager.get(activity).getGalleryLists());
        // Gives the cell loads time to start before the threads are counted.
        TestSupport.run(100);
        // All cells load through the app's one Picasso
        assertTrue(threads("Picasso-Dispatcher") <= picassos + 1);
    }

    @Test
    public void leavingTheFeedOrTheGalleryStopsItsPollingAndComingBackStartsIt() throws Exception {
        // The news feed shown at start already polls with one timer. Opening the gallery keeps the
        // count at polling, About FDA (entry 1) has no timer so the count drops by one, and the
        // feed brings it back.
        int polling = threads("Timer-");
        MainActivityTest.tapDrawer(activity, 2);
        TestSupport.runUntil(timers(polling));
        MainActivityTest.tapDrawer(activity, 1);
        TestSupport.runUntil(timers(polling - 1));
        MainActivityTest.tapDrawer(activity, 0);
        TestSupport.runUntil(timers(polling));
    }

    @Test
    public void updateGalleryPutsUnknownNamesOnTopAndAShorterOrEqualListReplaces() throws Exception {
        MainActivityTest.tapDrawer(activity, 2);
        GalleryManager manager = GalleryManager.get(activity);
        // Trace: the list holds b, a. The longer list d, b, c, a has two unknown names, d and c,
        // which go on top in served order, giving d, c, b, a.
        manager.updateGallery(new ArrayList<>(Arrays.asList("b", "a")));
        manager.updateGallery(new ArrayList<>(Arrays.asList("d", "b", "c", "a")));
        assertEquals(Arrays.asList("d", "c", "b", "a"), manager.getGalleryLists());

        // A list of the same length, four, replaces the cache, as does the shorter one after it. A
        // null list leaves the cache as it is.
        manager.updateGallery(new ArrayList<>(Arrays.asList("z", "y", "x", "w")));
        assertEquals(Arrays.asList("z", "y", "x", "w"), manager.getGalleryLists());
        manager.updateGallery(new ArrayList<>(Arrays.asList("v")));
        assertEquals(Arrays.asList("v"), manager.getGalleryLists());
        manager.updateGallery(null);
        assertEquals(Arrays.asList("v"), manager.getGalleryLists());
    }

    @Test
    public void theViewerOpensOnTheTappedPictureSavesTheOneShownAndBackReturns() throws Exception {
        // Three distinct colours, so the saved file's colour shows which picture the viewer had on
        // screen.
        serve("a.jpg", "b.jpg", "c.jpg");
        picture("a.jpg", 0xFF0000);
        picture("b.jpg", 0x00FF00);
        picture("c.jpg", 0x0000FF);
        MainActivityTest.tapDrawer(activity, 2);
        TestSupport.runUntil(count(3));
        TestSupport.run(100);
        // The second cell, so the viewer should open on index 1.
        grid().getChildAt(1).performClick();
        TestSupport.run(300);

        View viewer = MainActivityTest.shown(activity).getView();
        final ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Swiped to the last picture, then back to the first
        pager.setCurrentItem(2);
        TestSupport.run(300);
        // Ending on index 0 makes the red a.jpg the picture shown when the download button is
        // tapped.
        pager.setCurrentItem(0);
        // Every picture loaded
        TestSupport.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < pager.getChildCount(); i++)
                    if (((ImageView) pager.getChildAt(i)).getDrawable() == null)
                        return false;
                return pager.getChildCount() == 3;
            }
        });

        // The file the download is expected to write, in the app's files directory.
        final File saved = new File(activity.getFilesDir(), "a-0.jpg");
        viewer.findViewById(R.id.download_button).performClick();
        TestSupport.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Image saved".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        BufferedImage image = ImageIO.read(saved);
        // Sampled at the centre. The bounds are loose, so a reddish pixel passes despite small
        // shifts from saving, while the green or blue picture would fail.
        int rgb = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        assertTrue(String.format("red expected: %06x", rgb & 0xFFFFFF),
                (rgb >> 16 & 0xFF) > 200 && (rgb >> 8 & 0xFF) < 50 && (rgb & 0xFF) < 50);

        // Where the file can't be written, the error is told
        assertTrue(new File(activity.getFilesDir(), "a-0.jpg").delete());
        // A directory with the same name keeps the file from being opened for writing, which leads
        // to the error toast.
        assertTrue(new File(activity.getFilesDir(), "a-0.jpg").mkdir());
        viewer.findViewById(R.id.download_button).performClick();
        TestSupport.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Error saving image".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        activity.onBackPressed();
        TestSupport.run(300);
        // Back leaves the viewer and shows the gallery grid again.
        assertTrue(MainActivityTest.shown(activity) instanceof Gallery);
    }

    @Test
    public void theGalleryCacheIsReadBackWithoutTouchingTheFeedsUnchangedCheck() throws Exception {
        // Saving writes the cache file. Loading it must set prevGalleryJSONString to the saved
        // JSON and leave prevNewsJSONString, the feed's last-seen text, unchanged.
        JSONHandler.saveGalleryData(activity, DataStore.GALLERY_FILE, new ArrayList<>(Arrays.asList("b.jpg", "a.jpg")));
        DataStore.prevNewsJSONString = "the feed";
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), JSONHandler.loadGalleryData(activity, DataStore.GALLERY_FILE));
        assertEquals("the feed", DataStore.prevNewsJSONString);
        assertEquals("[{\"image\":\"b.jpg\"},{\"image\":\"a.jpg\"}]", DataStore.prevGalleryJSONString);
    }

    @Test
    public void pictureUtilsGivesABitmapOfAnyDrawableWithASize() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // A BitmapDrawable gives back its own Bitmap, the same object.
        assertSame(bitmap, PictureUtils.drawableToBitmap(new BitmapDrawable(activity.getResources(), bitmap)));

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF00FF00);
        // The shape has a size only because it is set here to 5 by 2, so it is drawn into a new
        // bitmap of that size. Pixel (2, 1) lies inside the green fill.
        shape.setSize(5, 2);
        Bitmap drawn = PictureUtils.drawableToBitmap(shape);
        assertEquals(5, drawn.getWidth());
        assertEquals(0xFF00FF00, drawn.getPixel(2, 1));

        // A ColorDrawable has no intrinsic size (it reports -1), so the result is null, the same
        // as for a null drawable.
        assertNull(PictureUtils.drawableToBitmap(new ColorDrawable(0xFF00FF00)));
        assertNull(PictureUtils.drawableToBitmap(null));
    }
}
