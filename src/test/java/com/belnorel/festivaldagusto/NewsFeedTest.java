/*
 * Robolectric tests of the news feed. Served stories show newest first with formatted times, and a
 * refresh puts new ones on top. The feed saved at stop comes back at the next start, and a stalled
 * fetch ends with the can't-connect image. JSONHandler returns null for a feed unchanged since its
 * last parse, and NewsFeedManager.updateNews merges or replaces the cache. CalendarUtils formats
 * times, the thumbnails on a card follow the image count, and being offline shows the
 * can't-connect image. Each test resets the app and starts the test server. tearDown restores the
 * time zone that one test changes.
 */
package com.belnorel.festivaldagusto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    private static final String FEED = "/db_connect_newsfeed.php";
    /**
     * Set when JUnit builds the test instance, before any test changes the zone, so tearDown puts
     * back the zone the run began with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    // A story as the server sends it
    private static JSONObject story(int id, String time, String images) throws Exception {
        // Image names are comma-separated, or "xxx", which News treats as none.
        return new JSONObject().put("id", id).put("title", "Story " + id).put("content", "Text " + id)
                .put("time", time).put("Image", images);
    }

    // The feed of those stories, newest first
    private static String feed(JSONObject... stories) {
        return new JSONArray(Arrays.asList(stories)).toString();
    }

    private static void serve(String feed) {
        TestSupport.pages.put(FEED, feed.getBytes(StandardCharsets.UTF_8));
    }

    private static ArrayList<News> news(String feed) throws Exception {
        // Parses through the same handler a fetch uses, so each call also updates the handler's
        // record of the last feed seen; calls within one test affect each other.
        return JSONHandler.updateNewsFeedData(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)));
    }

    private static RecyclerView recycler(MainActivity activity) {
        return (RecyclerView) MainActivityTest.shown(activity).getView().findViewById(R.id.recycler_view);
    }

    private static Callable<Boolean> count(final MainActivity activity, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler(activity).getAdapter().getItemCount() == count;
            }
        };
    }

    // A text of the card at that position, scrolled into view
    private static String cardText(RecyclerView recycler, int position, int id) throws Exception {
        // Scrolled first, because a RecyclerView has holders only for laid-out positions, and
        // findViewHolderForAdapterPosition gives null for the others.
        recycler.scrollToPosition(position);
        TestSupport.run(100);
        View card = recycler.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void storiesFromTheServerShowNewestFirstAndANewOneGoesOnTop() throws Exception {
        serve(feed(story(2, "2015-08-04 09:00:00", "xxx"), story(1, "2015-08-03 14:05:00", "a.jpg")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestSupport.runUntil(count(activity, 2));
        RecyclerView recycler = recycler(activity);
        assertEquals("Story 2", cardText(recycler, 0, R.id.news_title));
        assertEquals("Story 1", cardText(recycler, 1, R.id.news_title));
        // The story is dated 2015, not today, so its time is a date and a 12-hour time: 14:05
        // reads 2:05PM.
        assertEquals("3 Aug at 2:05PM", cardText(recycler, 1, R.id.news_time));
        assertEquals("Text 1", cardText(recycler, 1, R.id.news_content));

        serve(feed(story(3, "2015-08-05 10:00:00", "xxx"), story(2, "2015-08-04 09:00:00", "xxx"),
                story(1, "2015-08-03 14:05:00", "a.jpg")));
        TestSupport.pullToRefresh(MainActivityTest.shown(activity).getView());
        TestSupport.runUntil(count(activity, 3));
        assertEquals("Story 3", cardText(recycler, 0, R.id.news_title));
        assertEquals("Story 2", cardText(recycler, 1, R.id.news_title));
    }

    @Test
    public void theFeedSavedOnStopIsShownAgainAtTheNextStartBeforeAnyFetch() throws Exception {
        serve(feed(story(2, "2015-08-04 09:00:00", "xxx"), story(1, "2015-08-03 14:05:00", "a.jpg")));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.runUntil(count(first.get(), 2));
        // Pausing and stopping runs the stop path, which saves the feed before the app's static
        // state is reset.
        first.pause().stop();

        // A new process, with nothing to fetch
        TestSupport.resetApp();
        // Nothing is served now, so the two cards can only come from the saved file. They are
        // counted at once, with no run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = recycler(activity);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("Story 2", cardText(recycler, 0, R.id.news_title));
        assertEquals("3 Aug at 2:05PM", cardText(recycler, 1, R.id.news_time));
    }

    @Test
    public void aFeedThatStopsComingEndsTheRefreshWithTheCantConnectImage() throws Exception {
        serve(feed(story(1, "2015-08-03 14:05:00", "xxx")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.runUntil(count(activity, 1));
        final View screen = MainActivityTest.shown(activity).getView();

        // The feed's path is marked to stall, so the refresh gets no answer and waits on the app's
        // time limit.
        TestSupport.stalls.add(FEED);
        TestSupport.pullToRefresh(screen);
        // The app waits 10 s for data
        TestSupport.run(9000);
        // After 9 s the 10 s wait has not yet run out, so runUntil goes on until the can't-connect
        // image is shown.
        TestSupport.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.cant_connect).getVisibility() == View.VISIBLE;
            }
        });
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        // The earlier story stays; a failed refresh does not clear the list.
        assertEquals(1, recycler(activity).getAdapter().getItemCount());
    }

    @Test
    public void anUnchangedFeedGivesNothingAndAChangedOneItsStories() throws Exception {
        String feed = feed(story(1, "2015-08-03 14:05:00", "a.jpg,b.jpg"));
        // The first parse gives the one story. The same text again gives null, because it equals
        // the last feed seen.
        assertEquals(1, news(feed).size());
        assertNull(news(feed));
        // A changed feed gives every story it holds, in served order, so id 2 comes first.
        ArrayList<News> changed = news(feed(story(2, "2015-08-04 09:00:00", "xxx"), story(1, "2015-08-03 14:05:00", "a.jpg")));
        assertEquals(2, changed.get(0).getId());
        assertEquals(2, changed.size());
    }

    @Test
    public void updateNewsPutsNewStoriesOnTopWithoutKnownOnesAndALongerCacheIsReplaced() throws Exception {
        JSONObject[] stories = new JSONObject[12];
        for (int i = 0; i < stories.length; i++)
            stories[i] = story(stories.length - i, "2015-08-03 14:05:00", "xxx");
        serve(feed(Arrays.copyOfRange(stories, 2, 12)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.runUntil(count(activity, 10));
        NewsFeedManager manager = NewsFeedManager.get(activity);
        RecyclerView recycler = recycler(activity);
        // Scrolled to the bottom, so the list is away from the top when the new stories arrive,
        // which is when the button is offered.
        recycler.scrollToPosition(9);
        TestSupport.run(100);

        // Scrolled down: two new stories go on top and the button offers them
        manager.updateNews(news(feed(stories)));
        TestSupport.run(100);
        // Twelve stories: 12 and 11 on top, then 10 to 1 with no duplicates.
        assertEquals(12, manager.getNewsLists().size());
        assertEquals(12, manager.getNewsLists().get(0).getId());
        assertEquals(11, manager.getNewsLists().get(1).getId());
        assertEquals(10, manager.getNewsLists().get(2).getId());
        View button = MainActivityTest.shown(activity).getView().findViewById(R.id.new_stories);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // A tap on the button hides it again.
        assertEquals(View.GONE, button.getVisibility());

        // A list no longer than the cache replaces it
        manager.updateNews(news(feed(story(20, "2015-08-06 10:00:00", "xxx"))));
        // One story against twelve cached: a list no longer than the cache replaces it rather than
        // merging, so only id 20 is left.
        assertEquals(1, manager.getNewsLists().size());
        assertEquals(20, manager.getNewsLists().get(0).getId());
        // Nothing new: the cache stays
        manager.updateNews(null);
        assertEquals(1, manager.getNewsLists().size());
    }

    @Test
    public void timesOfTheSameDayAreRelativeAndOthersADate() {
        // The local clock set to 12:30 today
        int now = (int) (System.currentTimeMillis() % (24 * 3600000));
        TimeZone.setDefault(new SimpleTimeZone(12 * 3600000 + 30 * 60000 - now, "Test"));
        // Today's date in that zone, so the times below fall on the same local day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Trace: 10:30 is 120 minutes before 12:30, giving "2 hrs ago". 11:29 is 61 minutes,
        // giving "1 hr ago" with a singular hour. 12:25 is 5 minutes. Zero minutes reads "Just
        // Now".
        assertEquals("2 hrs ago", CalendarUtils.getFormattedTime(today + " 10:30:00"));
        assertEquals("1 hr ago", CalendarUtils.getFormattedTime(today + " 11:29:00"));
        assertEquals("5 mins ago", CalendarUtils.getFormattedTime(today + " 12:25:00"));
        assertEquals("1 min ago", CalendarUtils.getFormattedTime(today + " 12:29:00"));
        assertEquals("Just Now", CalendarUtils.getFormattedTime(today + " 12:30:00"));

        // Other days give day, month and a 12-hour time: midnight reads 12:00AM and 12:07 reads
        // 12:07PM.
        assertEquals("3 Aug at 12:00AM", CalendarUtils.getFormattedTime("2015-08-03 00:00:00"));
        assertEquals("3 Aug at 12:07PM", CalendarUtils.getFormattedTime("2015-08-03 12:07:00"));
        assertEquals("25 Dec at 11:59PM", CalendarUtils.getFormattedTime("2015-12-25 23:59:00"));
    }

    @Test
    public void thumbnailsFollowTheImageCountAndATapOpensTheViewerOnThatPicture() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter's list and holder fields are used directly, so binding is checked without a
        // served feed or scrolling.
        NewsFeed.NewsFeedAdapter adapter = (NewsFeed.NewsFeedAdapter) recycler(activity).getAdapter();
        NewsFeed.NewsFeedAdapter.ViewHolder holder = adapter.onCreateViewHolder(recycler(activity), 0);
        adapter.newsLists.add(new News(story(1, "2015-08-03 14:05:00", "xxx")));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.images.getVisibility());

        // The same holder bound again and again, as when recycled
        String[] images = {"a.jpg,b.jpg,c.jpg,d.jpg,e.jpg", "a.jpg", "a.jpg,b.jpg", "a.jpg,b.jpg,c.jpg"};
        // Shown: image 2, the third image's holder, the "+N" label
        boolean[][] shown = {{true, true, true}, {false, false, false}, {true, false, false}, {true, true, false}};
        // One holder is rebound with 5, 1, 2 and 3 images. Each bind must set every view's
        // visibility itself, or a view shown by a larger earlier bind would stay visible.
        for (int i = 0; i < images.length; i++) {
            adapter.newsLists.set(0, new News(story(1, "2015-08-03 14:05:00", images[i])));
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.images.getVisibility());
            View[] views = {holder.image2, holder.img3holder, holder.extrasText};
            for (int v = 0; v < views.length; v++)
                assertEquals(images[i] + " view " + v, shown[i][v], views[v].getVisibility() == View.VISIBLE);
            // Five images show three thumbnails and label the other two "+2".
            if (i == 0)
                assertEquals("+2", holder.extrasText.getText().toString());
        }

        // image2 is the second thumbnail, so the viewer opens at position 1 over the three images
        // of the last bind.
        holder.image2.performClick();
        TestSupport.run(200);
        ImageFullScreen viewer = (ImageFullScreen) MainActivityTest.shown(activity);
        assertEquals(1, viewer.getArguments().getInt(ImageFullScreen.POSITION_KEY));
        assertEquals(3, viewer.imagesUrl.length);
    }

    @Test
    public void offlineTheCantConnectImageShowsATapHidesItAndARefreshShowsItAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app sees no connection from the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = MainActivityTest.shown(activity).getView();
        View cantConnect = screen.findViewById(R.id.cant_connect);
        assertEquals(View.VISIBLE, cantConnect.getVisibility());
        // The spinner is hidden, since no fetch begins while offline.
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());

        cantConnect.performClick();
        assertEquals(View.GONE, cantConnect.getVisibility());

        // A refresh while offline shows the image again and ends the refreshing state straight
        // away.
        TestSupport.pullToRefresh(screen);
        assertEquals(View.VISIBLE, cantConnect.getVisibility());
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }
}
