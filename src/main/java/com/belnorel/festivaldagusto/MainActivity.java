/*
 * Hosts the app's single screen: a toolbar, a navigation drawer whose list picks one of eight
 * section fragments, and an interstitial ad. The selected drawer index lives in position: onCreate
 * restores it from the saved state, highlights it in NavigationAdapter and shows its fragment, and
 * onSaveInstanceState writes it back. Section switches go through setFragment(int), which clears
 * the back stack and counts switches so that every second one tries to show an ad. Detail screens
 * use setFragment(Fragment) and stay on the back stack. onStop saves news and gallery data through
 * their managers.
 */
package com.belnorel.festivaldagusto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity{

    /**
     * Bundle key under which the selected drawer index is saved and restored.
     */
    public static final String POSITION = "com.belnorel.festivaldagusto";
    private DrawerLayout drawer;
    private String[] lists;
    private ListView drawerList;
    private NavigationAdapter listadapter;
    private ActionBarDrawerToggle drawerListener;
    private InterstitialAd ad;

    /**
     * Index of the section on screen, 0 to 7 when it matches a case in setFragment(int); it starts
     * at 0, so the news feed opens first.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        lists = getResources().getStringArray(R.array.drawer_list_array);
        drawerList = (ListView) findViewById(R.id.list_drawer);
        listadapter = new NavigationAdapter(this,R.layout.drawer_list_item,lists);
        drawerList.setAdapter(listadapter);

        Toolbar bar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(bar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        if(savedInstanceState!=null){
            position = savedInstanceState.getInt(POSITION);
        }

        // Marks the row before the first draw, so the restored section already shows in red.
        listadapter.setSelectedItem(position);

        //Loading ads
        ad = new InterstitialAd(this);
        ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        ad.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one is dismissed, so a later showAd can find one
                // ready.
                requestNewInterstitial();
            }

        });

        requestNewInterstitial();

        // This first call also counts toward the ad counter in setFragment(int).
        setFragment(position);

        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
                // Stored so that onSaveInstanceState can keep the choice when the activity is
                // recreated.
                position = pos;
                setFragment(pos);
                listadapter.setSelectedItem(pos);
                // The adapter reads selectedItem only in getView, so the rows must be redrawn to
                // move the highlight.
                listadapter.notifyDataSetChanged();
                drawer.closeDrawers();
            }
        });

        drawerListener = new ActionBarDrawerToggle(this,drawer,R.string.open_drawer,R.string.close_drawer);
        drawerListener.setDrawerIndicatorEnabled(true);
        drawer.setDrawerListener(drawerListener);

    }

    public void setFragment(int position){
        Fragment frag = null;

        // Pops every entry, so detail screens pushed by setFragment(Fragment) are discarded before
        // the section changes.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        switch(position){
        case 0:
            frag = new NewsFeed();
            break;
        case 1:
            frag = new AboutFDA();
            break;
        case 2:
            frag = new Gallery();
            break;
        case 3:
            frag = new ParticipantSchools();
            break;
        case 4:
            frag = new Events();
            break;
        case 5:
            frag = new Venue();
            break;
        case 6:
            frag = new Committees();
            break;
        case 7:
            frag = new Credits();
            break;
        }

        // An index outside 0 to 7 leaves frag null and keeps the current fragment, but it still
        // counts toward the ad below.
        if (frag != null) {
            getSupportFragmentManager().beginTransaction().
                                                replace(R.id.fragmentContainer, frag).commit();
        }

        // Every second section switch tries an ad: the count goes to 1, then to 2, showAd runs,
        // and the count resets to 0.
        DataStore.navClickCount++;
        if(DataStore.navClickCount == 2){
            showAd();
            DataStore.navClickCount = 0;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        boolean success;

        switch(item.getItemId()){
        case android.R.id.home:
            // The home button opens the drawer instead of navigating up.
            drawer.openDrawer(Gravity.START);
            success = true;
            break;
        default:
            success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the restored state is applied, so the toggle icon matches whether the drawer
        // is open.
        drawerListener.syncState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        outState.putInt(POSITION,position);

        super.onSaveInstanceState(outState);
    }


    /**
     * Adds the replacement to the back stack, so Back returns to the fragment it replaced.
     */
    public void setFragment(Fragment frag){
        getSupportFragmentManager().beginTransaction().addToBackStack(null).
                                                    replace(R.id.fragmentContainer, frag).commit();
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null result means there is no active network.
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public void onStop(){

        super.onStop();

        // Saving here writes the current lists each time the activity leaves the screen.
        NewsFeedManager.get(this).saveNews();
        GalleryManager.get(this).saveLists();

    }

    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

    }

    private void showAd(){

        // If either check fails, this chance is skipped, because the counter was already reset.
        if(ad.isLoaded() && isOnline() )
             ad.show();

    }

    /**
     * Shows the drawer labels, painting the selected row red and every other row white.
     */
    class NavigationAdapter extends ArrayAdapter<String>{

        private String[] items;
        private int selectedItem;

        public NavigationAdapter(Context context, int resource, String[] lists) {
            super(context, resource, lists);
            items = lists;
        }

        public void setSelectedItem(int pos){
            selectedItem = pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){

            // The cast assumes the root of the row layout is a TextView.
            TextView view = (TextView) super.getView(position,convertView,parent);

            view.setText(items[position]);

            // Both colors are set each time because rows are reused.
            if(position == selectedItem)
                view.setTextColor(Color.RED);
            else
                view.setTextColor(Color.WHITE);

            return view;
        }

    }

}
