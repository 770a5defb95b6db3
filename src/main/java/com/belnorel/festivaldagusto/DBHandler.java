package com.belnorel.festivaldagusto;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Fetches the JSON at params[0] and passes the parsed list to NewsFeedManager when flag is 0, or
 * to GalleryManager for any other flag.
 */
public class DBHandler extends AsyncTask<String,Void,ArrayList>
{
	//Connection timeout in milliseconds
	public static final int TIMEOUT = 10000;
	
	private Context context;
	private ProgressBar progress;
	//The SwipeRefreshLayout to show where the touch has refresh potential
	private SwipeRefreshLayout swipe;
	private ImageView image;
	//The flag for NewsFeed(0) and Gallery(1)
	private int flag;
	
	//Constructor showing a ProgressBar while loading
	public DBHandler(Context context,int flag,ProgressBar progress,ImageView image)
	{
		this.context = context;
		this.flag = flag;
		this.progress = progress;
		this.image = image;
	}
	
	//Constructor stopping a SwipeRefreshLayout after loading
	public DBHandler(Context context,int flag,SwipeRefreshLayout swipe,ImageView image)
	{
		this.context = context;
		this.image = image;
		this.swipe = swipe;
		this.flag = flag;
	}
	
	//Constructor without any UI feedback
	public DBHandler(Context context , int flag)
	{
		this.context = context;
		this.flag = flag;
	}

	@Override
	protected ArrayList doInBackground(String... params)
	{
		// Skips the network call when the task was cancelled before it started.
		if(isCancelled())
			return null;
		HttpClient client = new DefaultHttpClient();
		try
		{
			ArrayList ret = null;
			HttpParams httpparams = new BasicHttpParams();
			// TIMEOUT of 10000 ms bounds establishing the connection and each wait for data.
			HttpConnectionParams.setConnectionTimeout(httpparams,TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpparams,TIMEOUT);
			HttpGet request = new HttpGet();
			// The params are attached to this request, so the timeout applies to it.
			request.setParams(httpparams);
			request.setURI(new URI(params[0]));

			HttpResponse response = client.execute(request);
			InputStream is = response.getEntity().getContent();
			
			if(flag == 0)
				ret = JSONHandler.updateNewsFeedData(is);
			else 
				ret = JSONHandler.updateGalleryData(is);
			return ret;
		}
		catch(Exception e)
		{
			// Any failure, such as a timeout, a refused connection or a malformed feed:
			// cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so the UI
			// shows the fallback image.
			cancel(true);
		}
		finally
		{
			// Closes the connection that this task's client keeps open.
			client.getConnectionManager().shutdown();
		}
		return null;
	}
	
	/**
	 * Runs on the UI thread, so views can be touched here. Fields that the chosen constructor left
	 * unset are null, hence each check.
	 */
	@Override
	public void onPostExecute(ArrayList list)
	{
		//Hiding the ProgressBar
		if(progress != null)
			progress.setVisibility(View.GONE);
		
		//Updating the NewsFeedManager or the GalleryManager
		if(flag == 0)
			NewsFeedManager.get(context).updateNews(list);
		else 
			GalleryManager.get(context).updateGallery(list);
		
		// swipe is set only by the SwipeRefreshLayout constructor.
		if(swipe != null)
			swipe.setRefreshing(false);
	}
	
	//Called when the task is cancelled, e.g. after a timeout
	@Override
	public void onCancelled(ArrayList arr)
	{
		//Updating the ProgressBar and image
		if(progress != null)
			progress.setVisibility(View.GONE);
		
		if(swipe != null)
			swipe.setRefreshing(false);
		
		// image is made visible only on cancellation. Nothing in this class hides it again.
		if(image != null)
			image.setVisibility(View.VISIBLE);
	}
}
