/*
 * Robolectric tests of MainActivity's navigation drawer. They cover the starting section and the
 * drawer's eight entries, opening the drawer with the home button, and the section a tap shows.
 * The tapped row turns red while the others stay white, and both the section and the highlight are
 * kept across recreation. The navigation counter in DataStore is checked too. shown and tapDrawer
 * are static and package-visible, so GalleryTest and NewsFeedTest reuse them to read the current
 * fragment and to tap an entry.
 */
package com.belnorel.festivaldagusto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Fragment shown(MainActivity activity) {
        // Returns the fragment now in the container, whatever its section; callers check or cast
        // its type.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static void tapDrawer(MainActivity activity, int entry) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.list_drawer);
        // Goes through the list's item click listener as a real tap would. TestSupport.run(500)
        // follows, so callers look at the state after the tap.
        shadowOf(list).performItemClick(entry);
        TestSupport.run(500);
    }

    // The drawer slides as the screen is drawn, frame by frame
    private static void drawFrames(MainActivity activity) {
        // Fifty rounds of drawing the decor view and idling the main looper 20 ms, about a second
        // in all, let the drawer's slide reach its end.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void startsOnTheNewsFeedWithTheDrawersEightEntries() {
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof NewsFeed);
        ListAdapter entries = ((ListView) activity.findViewById(R.id.list_drawer)).getAdapter();
        String[] expected = {"News Feed", "About FDA", "Gallery", "Participant Schools", "Events",
                "Venue", "Committees", "Credits"};
        assertEquals(expected.length, entries.getCount());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], entries.getItem(i));
    }

    @Test
    public void homeOpensTheDrawerAndATapShowsTheSectionHighlightsItsRowAndClosesTheDrawer() throws Exception {
        MainActivity activity = controller.get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // android.R.id.home is the ID the action bar's home button sends; onOptionsItemSelected
        // returns true when it handles it.
        MenuItem home = new RoboMenuItem(android.R.id.home);
        assertTrue(activity.onOptionsItemSelected(home));
        drawFrames(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        tapDrawer(activity, 3);
        drawFrames(activity);

        assertTrue(shown(activity) instanceof ParticipantSchools);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        ListView list = (ListView) activity.findViewById(R.id.list_drawer);
        for (int i = 0; i < list.getChildCount(); i++) {
            int colour = ((TextView) list.getChildAt(i)).getCurrentTextColor();
            // Only the tapped row, index 3, is red; every other visible row is white.
            assertEquals("row " + i, i == 3 ? Color.RED : Color.WHITE, colour);
        }
    }

    @Test
    public void theSectionAndItsHighlightSurviveRecreation() throws Exception {
        tapDrawer(controller.get(), 6);

        // recreate destroys and rebuilds the activity as a configuration change does; the section
        // and its highlight must be there afterwards.
        controller.recreate();
        TestSupport.run(200);

        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof Committees);
        ListView list = (ListView) activity.findViewById(R.id.list_drawer);
        // Row 6 keeps its red, and row 0, the starting section, is white.
        assertEquals(Color.RED, ((TextView) list.getChildAt(6)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void everySecondNavigationIsTheAdsTurnAndTheCountStartsAgain() throws Exception {
        // The start itself is the first navigation
        assertEquals(1, DataStore.navClickCount);
        // Trace: the count is 1 after start. The next navigation is the second, the ads' turn,
        // which resets it to 0, and the tap after that makes it 1.
        tapDrawer(controller.get(), 1);
        assertEquals(0, DataStore.navClickCount);
        tapDrawer(controller.get(), 2);
        assertEquals(1, DataStore.navClickCount);
    }
}
