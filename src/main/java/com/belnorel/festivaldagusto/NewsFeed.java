/*
 * Shows the news list held by NewsFeedManager in a RecyclerView and keeps it current. While the
 * view exists, a Timer fires every 15 seconds and posts to the main thread, where an online check
 * starts a DBHandler fetch; pull to refresh starts the same fetch. The adapter wraps the manager's
 * own list. registerViews hands the recycler and the new stories button to the manager, so its
 * updates can notify the adapter and reveal the button. Posts with images get up to three
 * thumbnails loaded by Picasso, and tapping one opens ImageFullScreen on the back stack.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NewsFeed extends Fragment{


    private SwipeRefreshLayout swipe;
    private RecyclerView recycler;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager manager;
    private ProgressBar progress;
    private Button newStories;
    private ImageView cantConnect;
    /**
     * Created in each onCreateView and cancelled in onDestroyView.
     */
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // Keeps this fragment object, and so its fields, when the Activity is recreated; the views
        // are still rebuilt in onCreateView.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.news_feed, container, false);
        recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        progress = (ProgressBar) view.findViewById(R.id.progress);

        // Created on the main thread, so the Runnables posted from the timer thread run there and
        // can touch views.
        final Handler handler = new Handler();

        timer = new Timer();

        // Read once here, so every poll from this view picks its branch by the count at creation
        // time.
        final int size = NewsFeedManager.get(getActivity()).getNewsLists().size();

        // Polls the news feed every 15 seconds
        TimerTask doAsynchronousTask = new TimerTask() {

            @Override
            public void run() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            // With nothing stored, the fetch is given the progress bar and the
                            // offline icon to manage while the first stories load.
                            if(((MainActivity)getActivity()).isOnline() && size == 0){
                                DBHandler dbHandler =
                                        new DBHandler(getActivity(), 0, progress, cantConnect);
                                dbHandler.execute("http://www.eventsite.example/db_connect_newsfeed.php");
                            }

                            else if(((MainActivity)getActivity()).isOnline()){
                                // With stories already present, the fetch runs without views and
                                // the progress bar is hidden at once.
                                DBHandler dbHandler = new DBHandler(getActivity(), 0);
                                dbHandler.execute("http://www.eventsite.example/db_connect_newsfeed.php");
                                progress.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {}

                    }
                });
            }
        };

        // The first run has no delay, and then it repeats every 15000 ms.
        timer.schedule(doAsynchronousTask, 0, 15000);

        // getNewsLists returns the manager's field itself, so whatever updateNews puts in that
        // list is what this adapter shows after a notify.
        adapter = new NewsFeedAdapter(NewsFeedManager.get(getActivity()).getNewsLists());
        newStories = (Button) view.findViewById(R.id.new_stories);
        cantConnect = (ImageView) view.findViewById(R.id.cant_connect);

        // Offline at creation: show the icon and drop the spinner.
        if(!((MainActivity)getActivity()).isOnline()){
            cantConnect.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }

        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if(((MainActivity) getActivity()).isOnline()){

                    // The swipe layout is passed in so the fetch can end the refresh animation.
                    DBHandler dbHandler = new DBHandler(getActivity(), 0,
                                                                                swipe, cantConnect);
                    dbHandler.execute("http://www.eventsite.example/db_connect_newsfeed.php");

                }

                else {
                    cantConnect.setVisibility(View.VISIBLE);
                    // Stops the spinner at once, since nothing is fetched.
                    swipe.setRefreshing(false);
                }
            }
        });

        cantConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the offline icon only dismisses it.
                v.setVisibility(View.GONE);
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recycler, int newState) {

                // Once scrolling stops with the first story fully in view, the newest stories are
                // on screen, so the button is hidden.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int pos = manager.findFirstCompletelyVisibleItemPosition();

                    if(pos == 0)
                        newStories.setVisibility(View.GONE);
                }
            }
        });


        // Must run before any manager update, because updateLayout reads these views.
        NewsFeedManager.get(getActivity()).registerViews(recycler, newStories);

        // Assigned after the scroll listener is added; the listener reads manager only when a
        // scroll ends, which is after this line has run.
        manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        return view;
    }

    // The polling belongs to the view: it stops with it and starts again in onCreateView.
    @Override
    public void onDestroyView() {
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Binds each News in the manager's list to a news_layout row.
     */
    public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.ViewHolder> {

        ArrayList<News> newsLists;

        public NewsFeedAdapter(ArrayList<News> newsLists){
            this.newsLists = newsLists;
        }

        @Override
        public int getItemCount() {
            return newsLists.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int pos) {

            News news = newsLists.get(pos);

            holder.title.setText(news.getTitle());
            holder.time.setText(news.getTimeStamp());
            holder.content.setText(news.getContent());

            // An image path of "xxx" marks a post with no images.
            if(news.getImagePath().equals("xxx"))
                holder.images.setVisibility(View.GONE);

            else{
                // Set back to visible because a recycled holder may have been hidden by an earlier
                // post with no images.
                holder.images.setVisibility(View.VISIBLE);

                setImages(news, holder);
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.news_layout, parent, false);

            return new ViewHolder(v);
        }

        /**
         * Looks up the row's views once, so binding does no searches.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{

            public TextView title;
            public TextView time;
            public TextView content;
            public LinearLayout images;
            public LinearLayout img2img3holder;
            public ImageView image1;
            public ImageView image2;
            public FrameLayout img3holder;
            public TextView extrasText;
            public ImageView image3;

            public ViewHolder(View itemView) {
                super(itemView);

                title = (TextView) itemView.findViewById(R.id.news_title);
                time = (TextView) itemView.findViewById(R.id.news_time);
                content = (TextView) itemView.findViewById(R.id.news_content);
                images = (LinearLayout) itemView.findViewById(R.id.news_images);
                img2img3holder = (LinearLayout) itemView.findViewById(R.id.img2img3holder);
                image1 = (ImageView) itemView.findViewById(R.id.news_image1);
                image2 = (ImageView) itemView.findViewById(R.id.news_image2);
                img3holder = (FrameLayout) itemView.findViewById(R.id.img3holder);
                extrasText = (TextView) itemView.findViewById(R.id.extra_image_text);
                image3 = (ImageView) itemView.findViewById(R.id.news_image3);


            }
        }

    }

    /**
     * Picks a layout by image count and loads at most three thumbnails from the newsfeed folder.
     * Every branch sets the visibility of each optional view because holders are reused. Example:
     * a post with five images shows the first three, with "+2" on the third.
     */
    public void setImages(News news, NewsFeedAdapter.ViewHolder holder){

        int count = news.getImageCount();

        switch(count){
        case 1:
            // One image: the second row is hidden entirely.
            holder.img2img3holder.setVisibility(View.GONE);
            holder.img3holder.setVisibility(View.GONE);
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            holder.extrasText.setVisibility(View.GONE);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[0])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image1);

            // Each listener carries the full array of names and its own index, so the full-screen
            // view can start at the tapped image.
            holder.image1.setOnClickListener(new ImageClickListener(news.getImages(), 0));

            break;

        case 2:
            // Two images: the second row shows image2 only.
            holder.img2img3holder.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.img3holder.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            holder.extrasText.setVisibility(View.GONE);


            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[0])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image1);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[1])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image2);

            holder.image1.setOnClickListener(new ImageClickListener(news.getImages(), 0));
            holder.image2.setOnClickListener(new ImageClickListener(news.getImages(), 1));

            break;

        case 3:
            // Three images: all are shown, with no counter.
            holder.img2img3holder.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.img3holder.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.extrasText.setVisibility(View.GONE);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[0])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image1);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[1])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image2);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[2])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image3);

            holder.image1.setOnClickListener(new ImageClickListener(news.getImages(), 0));
            holder.image2.setOnClickListener(new ImageClickListener(news.getImages(), 1));
            holder.image3.setOnClickListener(new ImageClickListener(news.getImages(), 2));

            break;

        // Any other count, four or more in the expected case, shows three images plus the number
        // of the rest.
        default:

            holder.img2img3holder.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.img3holder.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.extrasText.setVisibility(View.VISIBLE);

            // Example: 7 images gives "+4".
            holder.extrasText.setText("+" + (count - 3));

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[0])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image1);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[1])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image2);

            Picasso.with(getActivity())
                   .load("http://www.eventsite.example/newsfeed/" + news.getImages()[2])
                   .placeholder(R.color.image_placeholder)
                   .fit()
                   .centerInside()
                   .into(holder.image3);

            holder.image1.setOnClickListener(new ImageClickListener(news.getImages(), 0));
            holder.image2.setOnClickListener(new ImageClickListener(news.getImages(), 1));
            holder.image3.setOnClickListener(new ImageClickListener(news.getImages(), 2));

            break;

        }

    }

    /**
     * Opens the full-screen viewer at the tapped image.
     */
    public class ImageClickListener implements View.OnClickListener{

        private String[] imagesUrl;
        private int pos;

        public ImageClickListener(String[] imagesUrl, int pos) {
            this.imagesUrl = imagesUrl;
            this.pos = pos;
        }

        /**
         * Goes through setFragment(Fragment), which adds to the back stack, so Back returns to the
         * feed; the base URL lets the viewer build the same addresses as the thumbnails.
         */
        @Override
        public void onClick(View v){

            ((MainActivity) getActivity()).setFragment(
                    ImageFullScreen.newInstance(imagesUrl, pos, "http://www.eventsite.example/newsfeed/"));

        }

    }
}
