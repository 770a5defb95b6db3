package com.belnorel.festivaldagusto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One story of the news feed, read from one JSON object of the feed or of the cached file.
 * The image field holds the story's image file names separated by commas, or "xxx" for none.
 */
public class News {
	private static final String JSON_ID = "id";
	private static final String JSON_TITLE = "title";
	private static final String JSON_CONTENT = "content";
	private static final String JSON_TIME = "time";

	private int id;
	private String title;
	private String content;
	//The server's time, "yyyy-MM-dd HH:mm:ss"
	private String time;
	//The time as shown on the card, from CalendarUtils
	private String timeStamp;
	private String imagePath;
	private String[] images;

	public News(JSONObject json) throws JSONException {
		id = json.getInt(JSON_ID);
		title = json.getString(JSON_TITLE);
		content = json.getString(JSON_CONTENT);
		time = json.getString(JSON_TIME);
		imagePath = json.getString(DataStore.IMAGE_LOCATION);
		images = imagePath.split(",");
		updateTime();
	}

	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put(JSON_ID, id);
		json.put(JSON_TITLE, title);
		json.put(JSON_CONTENT, content);
		json.put(JSON_TIME, time);
		json.put(DataStore.IMAGE_LOCATION, imagePath);
		return json;
	}

	public void updateTime() {
		timeStamp = CalendarUtils.getFormattedTime(time);
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String[] getImages() {
		return images;
	}

	public int getImageCount() {
		return images.length;
	}
}
