/*
 * Single shared holder of the news list, loaded from DataStore.NF_FILE through JSONHandler on
 * first use and written back by saveNews. updateNews merges fetched stories into that same list
 * object, which NewsFeed's adapter displays. It then notifies the registered RecyclerView and may
 * show the new stories button. registerViews must be called before any update.
 */
package com.belnorel.festivaldagusto;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

public class NewsFeedManager {

    private static NewsFeedManager instance;
    private Context context;
    private ArrayList<News> newsLists;
    private RecyclerView recycler;
    private Button button;

    private NewsFeedManager(Context context) {

        // Only the first caller's application context is kept, so no Activity is held. Later
        // get() calls ignore their argument.
        this.context = context.getApplicationContext();

        try {

            // Any failure while reading the file falls back to an empty list, so newsLists is
            // never null.
            newsLists = JSONHandler.loadNewsFeedData(context, DataStore.NF_FILE);

        } catch (Exception e) {
            newsLists = new ArrayList<News>();
        }

    }

    /**
     * Builds the instance on the first call; later calls return that same object.
     */
    public static NewsFeedManager get(Context context) {

        if (instance == null)
            instance = new NewsFeedManager(context);

        return instance;
    }

    public ArrayList<News> getNewsLists() {
        return newsLists;
    }

    public void updateNews(ArrayList<News> newNewsLists) {

        if(newNewsLists!=null){

            // Example: with 10 stored and 10 fetched, the list is replaced wholesale and refreshed
            // in place.
            if (newsLists.size() >= newNewsLists.size()) {

                newsLists.removeAll(newsLists);
                newsLists.addAll(newNewsLists);

                updateLayout(newNewsLists.size(), false);
                updateNewsTime();

            }

            else {

                // With more fetched than stored, stories whose id is already stored are dropped
                // and the rest go to the top; if the list is empty, all of them are added.
                if (newsLists.size() != 0)
                    newNewsLists = trimNewsList(newNewsLists);

                newsLists.addAll(0, newNewsLists);

                updateLayout(newNewsLists.size(), true);

                updateNewsTime();

            }

        }

    }

    /**
     * Needs registerViews to have run first, since it reads recycler and button.
     */
    private void updateLayout(int position, boolean isNewsAdded) {

        final LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
        final RecyclerView.Adapter adapter = recycler.getAdapter();

        int pos = manager.findFirstCompletelyVisibleItemPosition();

        if (isNewsAdded) {

            // When the user has scrolled down, the new rows are announced as a range at the top
            // and the button offers a jump back; at the top, a full refresh is enough.
            if (pos > 0) {
                adapter.notifyItemRangeInserted(0, position);

                button.setVisibility(View.VISIBLE);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        manager.smoothScrollToPosition(recycler, new RecyclerView.State(), 0);
                        view.setVisibility(View.GONE);
                    }
                });

            } else
                adapter.notifyDataSetChanged();

        } else {
            adapter.notifyDataSetChanged();
            // Restores the scroll position read before the refresh.
            manager.scrollToPosition(pos);
        }

    }

    /**
     * For each stored story, removes the first fetched story with the same id. Example: stored ids
     * 5 and 4 with fetched ids 7, 6, 5, 4 leave 7 and 6. The argument is changed and returned.
     */
    private ArrayList<News> trimNewsList(ArrayList<News> newNewsLists) {

        for (int i = 0; i < newsLists.size(); i++) {

            for (int j = 0; j < newNewsLists.size(); j++) {

                if (newsLists.get(i).getId() == newNewsLists.get(j).getId()) {
                    newNewsLists.remove(j);
                    break;
                }
            }

        }

        return newNewsLists;
    }

    public void registerViews(RecyclerView recycler, Button button) {

        this.recycler = recycler;
        this.button = button;

    }

    public void updateNewsTime() {

        // Calls updateTime on every stored story.
        for (int i = 0; i < newsLists.size(); i++)
            newsLists.get(i).updateTime();

    }

    public void saveNews() {
        try {
            // Errors while writing are dropped.
            JSONHandler.saveNewsFeedData(context, DataStore.NF_FILE, newsLists);
        } catch (Exception e) {}
    }


}
