package com.belnorel.festivaldagusto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View open(int entry) throws Exception {
        MainActivityTest.tapDrawer(activity, entry);
        return MainActivityTest.shown(activity).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // Every row of the list is laid out, with the given texts
    private static void assertRows(String[] expected, ListView list) {
        assertEquals(expected.length, list.getChildCount());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], ((TextView) list.getChildAt(i)).getText().toString());
    }

    // The card at that position of the recycler, scrolled into view
    private View card(View screen, int position) throws Exception {
        RecyclerView recycler = (RecyclerView) screen.findViewById(R.id.recycler_view);
        recycler.scrollToPosition(position);
        TestSupport.run(100);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position, holder);
        return holder.itemView;
    }

    @Test
    public void aboutAndCreditsShowTheirTexts() throws Exception {
        assertTrue(text(open(1), R.id.description_fda).startsWith("Festival D' Agusto (previously"));
        View credits = open(7);
        assertEquals("A Special Thanks to you for downloading the app. Certainly you rock. Enjoy the fest :)",
                text(credits, R.id.tynote));
        assertTrue(text(credits, R.id.tynote2).endsWith("The creators of the App"));
    }

    @Test
    public void participantSchoolsShowsEverySchoolInOneCard() throws Exception {
        View card = open(3).findViewById(R.id.card_schools_kolkata);
        assertEquals("Participant Schools", text(card, R.id.card_title));
        assertRows(DataStore.schools, (ListView) card.findViewById(R.id.card_list));
    }

    @Test
    public void eventsShowThreeCardsAndARowOpensItsCategoryWithEveryRuleUntilBack() throws Exception {
        View events = open(4);
        int[] cards = {R.id.card_onstage, R.id.card_offstage, R.id.card_open};
        String[] titles = {"On Stage", "Off Stage", "Open Events"};
        DataStore store = DataStore.get();
        @SuppressWarnings("unchecked")
        ArrayList<Event>[] lists = new ArrayList[]{store.getOnStageEvents(), store.getOffStageEvents(),
                store.getOpenEvents()};
        for (int c = 0; c < cards.length; c++) {
            View card = events.findViewById(cards[c]);
            assertEquals(titles[c], text(card, R.id.card_title));
            String[] names = new String[lists[c].size()];
            for (int i = 0; i < names.length; i++)
                names[i] = lists[c].get(i).getTitle();
            assertRows(names, (ListView) card.findViewById(R.id.card_list));
        }

        ListView offStage = (ListView) events.findViewById(R.id.card_offstage).findViewById(R.id.card_list);
        shadowOf(offStage).performItemClick(2);
        TestSupport.run(300);

        assertTrue(MainActivityTest.shown(activity) instanceof CategoryEvents);
        View category = MainActivityTest.shown(activity).getView();
        RecyclerView recycler = (RecyclerView) category.findViewById(R.id.recycler_view);
        assertEquals(5, recycler.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            Event event = store.getOffStageEvents().get(i);
            View card = card(category, i);
            assertEquals(event.getTitle(), text(card, R.id.card_title));
            assertRows(event.getRules(), (ListView) card.findViewById(R.id.card_list));
        }

        activity.onBackPressed();
        TestSupport.run(300);
        assertTrue(MainActivityTest.shown(activity) instanceof Events);
    }

    @Test
    public void aCardHeaderOpensItsCategoryAndAnotherSectionEmptiesTheBackStack() throws Exception {
        open(4).findViewById(R.id.card_open).findViewById(R.id.card_layout).performClick();
        TestSupport.run(300);
        View category = MainActivityTest.shown(activity).getView();
        assertEquals(4, ((RecyclerView) category.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("AGUSTO SELFIE", text(card(category, 0), R.id.card_title));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        open(5);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void venueShowsItsDescriptionAndFivePictures() throws Exception {
        View venue = open(5);
        assertEquals(DataStore.venueDescr, text(venue, R.id.venue_descr));
        LinearLayout layout = (LinearLayout) venue.findViewById(R.id.venue_layout);
        assertEquals(1 + DataStore.venueImages.length, layout.getChildCount());
        for (int i = 0; i < DataStore.venueImages.length; i++) {
            ImageView picture = (ImageView) layout.getChildAt(i + 1);
            assertEquals(DataStore.venueImages[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void committeesShowOneCardEachInOrderWithTeachersAndCoreCommitteeInFull() throws Exception {
        View committees = open(6);
        ArrayList<Committee> all = DataStore.get().getCommitteeLists();
        assertEquals(22, ((RecyclerView) committees.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < all.size(); i++)
            assertEquals(all.get(i).getTitle(), text(card(committees, i), R.id.card_title));

        View ushers = card(committees, 19);
        assertEquals("Ushers", text(ushers, R.id.card_title));
        assertRows(new String[]{"Mrs.M Underhill", "Mrs.C Pennick", "Mrs.A Vance", "Mrs.M Wexford",
                "Mrs.Y P Yeats", "Mrs.M Alder"}, (ListView) ushers.findViewById(R.id.teachers_incharge));
        assertRows(new String[]{"Tara Vaughn", "Victor Walsh"}, (ListView) ushers.findViewById(R.id.core_committee));
    }

    @Test
    public void aCommitteeSplitsItsMembersAtTheSpaceEntry() {
        Committee committee = new Committee("Score", new String[]{"A", "B", " ", "C"});
        assertArrayEquals(new String[]{"A", "B"}, committee.getTeachers());
        assertArrayEquals(new String[]{"C"}, committee.getCoreCommittees());
    }
}
