package com.belnorel.festivaldagusto;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Static helpers that store news and gallery lists in private app files and parse freshly
 * downloaded feeds.
 */
public class JSONHandler {
	
	/**
	 * saveNewsFeedData
	 * 
	 * By storing the news lists in a JSONObject, we are able to maintain information
	 * and data between activities (or other lifecycle events)
	 * @param String filename - local file name
	 * @param Context context - current application context
	 * @param ArrayList<News> lists - list of news received from source
	 * @throws JSONException, IOException
	 */
	public static void saveNewsFeedData(Context context,
											String filename,
											ArrayList<News> lists) throws JSONException,
																			IOException {
		// List order is kept, and each News produces its own JSON via toJSON.
		JSONArray jsonArray = new JSONArray();
		for (News n : lists) {
			jsonArray.put(n.toJSON());
		}
		
		Writer writer = null;
		//opens a local file to be used to generate a JSONObject for news feed
		//creates a new private file in android /data/data
		//will overwrite itself with the same filename
		FileOutputStream out = context.openFileOutput(filename, Context.MODE_PRIVATE);
		try {
			//Creates a new writer for writing JSON data to the local file
			writer = new OutputStreamWriter(out);
			writer.write(jsonArray.toString());
		} finally {
			// Closing the writer flushes the text and closes the underlying file stream.
			if (writer != null)
				writer.close();
		}
	}
	
	/**
	 * loadNewsFeedData
	 * 
	 * after data has been stored using saveNewsFeedData,
	 * this will load the data from local device
	 * 
	 * var: jsonString -> hold all data received as a string to be able to compare to new data
	 * @param Context context - application context
	 * @param String filename - local file name
	 * @return ArrayList<News> - list of all news from local file
	 * @throws JSONException, IOException
	 */
	public static ArrayList<News> loadNewsFeedData(Context context,
											String filename) throws JSONException,
																	IOException {
		ArrayList<News> newsLists = new ArrayList<News>();
		BufferedReader reader = null;
		
		//opens local file to read data into a variable
		InputStream in = context.openFileInput(filename);
		try {
			//BufferedReader will be used to store all the data in local file
			//and put them into a JsonTokener that will generate a JSONObject we can use
			//to create local News object
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder jsonString = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// Line breaks are dropped. The JSON parser does not need them.
				jsonString.append(line);
			}
			// Cached so updateNewsFeedData can recognize an unchanged feed.
			DataStore.prevNewsJSONString = jsonString.toString();
			//converts a text in the JSON format into a JSONObject
			JSONArray array = (JSONArray) new JSONTokener(jsonString.toString()).nextValue();
			
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				News n = new News(obj);
				newsLists.add(n);
			}
		} finally {
			if (reader != null)
				reader.close();
		}
		return newsLists;
	}
	
	/**
	 * updateNewsFeedData
	 * 
	 * parses the news feed from a new request; returns null if it is unchanged
	 * var in: inputStream -> file/data from new request
	 * @throws JSONException, IOException
	 */
	public static ArrayList<News> updateNewsFeedData(InputStream in) 
			throws JSONException, IOException {
		ArrayList<News> newsLists = new ArrayList<News>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder jsonString = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				jsonString.append(line + "\n");
			}
			//check if old file is the same as new file
			String finalString = jsonString.toString();
			// Exact text comparison. Any difference, even whitespace, counts as a change.
			if (finalString.equals(DataStore.prevNewsJSONString))
				return null;
			// Replaced before parsing, so a download that then fails to parse still counts as
			// seen.
			DataStore.prevNewsJSONString = finalString;
			JSONArray array = new JSONArray(finalString);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				News n = new News(obj);
				newsLists.add(n);
			}
		} finally {
			if (reader != null)
				reader.close();
		}
		return newsLists;
	}
	
	/**
	 * saveGalleryData
	 * 
	 * Same rational as above
	 * @param Context context
	 * @param String filename
	 * @param ArrayList<String> lists - list of image name
	 * @throws JSONException, IOException
	 */
	public static void saveGalleryData(Context context,
			String filename,
			ArrayList<String> lists) throws JSONException,
											IOException {
		JSONArray array = new JSONArray();
		for (String s : lists) {
			// Each name is wrapped as {"image": name}. Both gallery readers expect that key.
			JSONObject obj = new JSONObject();
			obj.put(DataStore.GALLERY_KEY, s);
			array.put(obj);
		}
		
		Writer writer = null;
		FileOutputStream out = context.openFileOutput(filename, Context.MODE_PRIVATE);
		try {
			writer = new OutputStreamWriter(out);
			writer.write(array.toString());
		} finally {
			if (writer != null)
				writer.close();
		}
	}
	
	/**
	 * Reads the file written by saveGalleryData. A missing file throws FileNotFoundException.
	 */
	public static ArrayList<String> loadGalleryData(Context context,
			String filename) throws JSONException, IOException {
		ArrayList<String> lists = new ArrayList<String>();
		BufferedReader reader = null;
		InputStream in = context.openFileInput(filename);
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder jsonString = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				jsonString.append(line);
			}
			DataStore.prevGalleryJSONString = jsonString.toString();
			JSONArray array = (JSONArray) new JSONTokener(jsonString.toString()).nextValue();
			for (int i = 0; i < array.length(); i++) {
				// Throws JSONException when an entry lacks an "image" string.
				String image = array.getJSONObject(i).getString(DataStore.GALLERY_KEY);
				lists.add(image);
			}
		} finally {
			if (reader != null)
				reader.close();
		}
		return lists;
	}
	
	/**
	 * Parses a fresh gallery download. Returns null when the text equals the previous one, which
	 * GalleryManager.updateGallery ignores.
	 */
	public static ArrayList<String> updateGalleryData(InputStream in) 
			throws JSONException, IOException {
		ArrayList<String> lists = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder jsonString = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				jsonString.append(line + "\n");
			}
			//check if old file is the same as new file
			String finalString = jsonString.toString();
			if (finalString.equals(DataStore.prevGalleryJSONString))
				return null;
			// Updated before parsing, as in updateNewsFeedData.
			DataStore.prevGalleryJSONString = finalString;
			JSONArray array = new JSONArray(finalString);
			for (int i = 0; i < array.length(); i++) {
				String s = array.getJSONObject(i).getString(DataStore.GALLERY_KEY);
				lists.add(s);
			}
		} finally {
			if (reader != null)
				reader.close();
		}
		return lists;
	}
	
}
