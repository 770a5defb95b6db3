/*
 * Shows gallery image names from GalleryManager's shared list as a grid of pictures loaded with
 * Picasso. While the view exists, a Timer fires every 20 seconds and posts work to the main thread
 * that starts a DBHandler download of the gallery feed. A pull on the swipe layout starts the same
 * download on demand. When offline, a tappable image is shown instead of the progress bar. Tapping
 * a picture replaces the screen with ImageFullScreen, opened on that picture among all the names.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Gallery extends Fragment {
	private DBHandler dbhandler;
	
	private RecyclerView recycler;
	private RecyclerView.Adapter adapter;
	private GridLayoutManager manager;
	private ProgressBar progress;
	private ImageView cantConnect;
	private SwipeRefreshLayout swipe;
	private Timer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.gallery, parent, false);
		progress = (ProgressBar) v.findViewById(R.id.progress);
		recycler = (RecyclerView) v.findViewById(R.id.recycler_view);
		// The adapter wraps GalleryManager's own list object and registers itself, so in-place
		// changes made by GalleryManager.updateGallery reach this grid; each rebuilt view
		// registers its new adapter in place of the old one.
		adapter = new GalleryAdapter(GalleryManager.get(getActivity()).getGalleryLists());
		GalleryManager.get(getActivity()).registerAdapter(adapter);
		manager = new GridLayoutManager(getActivity(), DataStore.GALLERY_COLUMNS);
		cantConnect = (ImageView) v.findViewById(R.id.cant_connect);
		
		// Read once when the view is made and never refreshed, so the first-load branch below is
		// chosen only if the stored gallery was empty at that moment.
		final int size = GalleryManager.get(getActivity()).getGalleryLists().size();
		
		// polls the gallery source every 20 seconds
		final Handler handler = new Handler();
		timer = new Timer();
		TimerTask doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Any exception, such as getActivity() returning null after the fragment
						// is detached, is dropped, and the next tick tries again.
						try {
							// With nothing to show yet, DBHandler is given the progress bar and
							// the offline image; with images already present, the progress bar is
							// hidden at once.
							if (((MainActivity) getActivity()).isOnline() && size == 0) {
								new DBHandler(getActivity(), 1, progress, cantConnect)
										.execute("http://www.gallery-host.example/db_connect_gallery.php");
							} else if (((MainActivity) getActivity()).isOnline()) {
								new DBHandler(getActivity(), 1)
										.execute("http://www.gallery-host.example/db_connect_gallery.php");
								progress.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							;
						}
					}
				});
			}
		};
		// A delay of 0 and a period of 20000 ms: the first fetch starts right away, then one every
		// 20 seconds until onDestroyView cancels the timer.
		timer.schedule(doAsynchronousTask, 0, 20000);
		
		if (!((MainActivity) getActivity()).isOnline()) {
			cantConnect.setVisibility(View.VISIBLE);
			progress.setVisibility(View.GONE);
		}
		
		// Tapping the offline image hides it again.
		cantConnect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
			}
		});
		
		swipe = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (((MainActivity) getActivity()).isOnline()) {
					// When offline, the spinner is stopped here, since no DBHandler is started.
					new DBHandler(getActivity(), 1, swipe, cantConnect)
							.execute("http://www.gallery-host.example/db_connect_gallery.php");
				} else {
					cantConnect.setVisibility(View.VISIBLE);
					swipe.setRefreshing(false);
				}
			}
		});
		
		recycler.setLayoutManager(manager);
		recycler.setAdapter(adapter);
		return v;
	}
	
	// The polling belongs to the view: it stops with it and starts again in onCreateView.
	@Override
	public void onDestroyView() {
		timer.cancel();
		super.onDestroyView();
	}
	
	/**
	 * Binds each image name to an ImageView and loads the gallery base URL plus that name, showing
	 * a placeholder colour until the image arrives.
	 */
	public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
		private ArrayList<String> lists;
		public GalleryAdapter(ArrayList<String> lists) {
			this.lists = lists;
		}
		
		@Override
		public int getItemCount() {
			return lists.size();
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int pos) {
			String image = lists.get(pos);
			
			Picasso.with(getActivity()).load("http://www.gallery-host.example/gallery/" + image).placeholder(R.color.image_placeholder).fit().centerCrop().into(holder.image);
			
			// Each bind hands the listener a fresh array of all names, so the full-screen view
			// gets the list as it stood at bind time.
			holder.image.setOnClickListener(new ImageClickListener(lists.toArray(), pos));
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.gallery_image, parent, false);
			return new ViewHolder(v);
		}
		
		/**
		 * The item layout's root is itself the ImageView, hence the direct cast of itemView.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			private ImageView image;
			
			public ViewHolder(View itemView) {
				super(itemView);
				image = (ImageView) itemView;
			}
		}
	}
	
	public class ImageClickListener implements View.OnClickListener {
		private String[] imagesUrl;
		private int pos;
		
		/**
		 * Each element is cast to String, so every entry of the array passed in must be a String.
		 */
		public ImageClickListener(Object[] imagesUrl, int pos) {
			this.imagesUrl = new String[imagesUrl.length];
			for (int i = 0; i < imagesUrl.length; i++) {
				this.imagesUrl[i] = (String) imagesUrl[i];
			}
			this.pos = pos;
		}
		@Override
		public void onClick(View v) {
			((MainActivity) getActivity()).setFragment(ImageFullScreen.newInstance(imagesUrl, pos, "http://www.gallery-host.example/gallery/"));
		}
	}
}
