/*
 * Process-wide single holder of gallery image names, read on first access from a local JSON file
 * through JSONHandler, or empty if that read fails. The list object is shared by reference with
 * Gallery's adapter; updateGallery changes it in place and calls notifyDataSetChanged on the
 * registered adapter. Because of that call, registerAdapter must run before updateGallery gets a
 * non-null list. saveLists writes the list back to the same file.
 */
package com.belnorel.festivaldagusto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class GalleryManager {
	private static GalleryManager instance;
	private ArrayList<String> lists;
	private RecyclerView.Adapter adapter;
	private Context context;
	
	private GalleryManager(Context context) {
		this.context = context.getApplicationContext();
		try {
			// A missing file or bad JSON ends in an empty list, not an error.
			lists = JSONHandler.loadGalleryData(context, DataStore.GALLERY_FILE);
		} catch (Exception e) {
			lists = new ArrayList<String>();
		}
	}
	
	/**
	 * Only the first caller's application context is kept, so no Activity is held. Later
	 * arguments are ignored.
	 */
	public static GalleryManager get(Context context) {
		if (instance == null)
			instance = new GalleryManager(context);
		return instance;
	}
	
	public ArrayList<String> getGalleryLists() {
		return lists;
	}
	
	/**
	 * A null argument, as JSONHandler.updateGalleryData returns when the feed is unchanged, leaves
	 * the list as it is.
	 */
	public void updateGallery(ArrayList<String> newLists) {
		if (newLists != null) {
			if (lists.size() >= newLists.size()) {
				lists.removeAll(lists);
				this.lists.addAll(0, newLists);
				adapter.notifyDataSetChanged();
			}
			ArrayList<String> list = (lists.size() != 0) ? trimList(newLists) : newLists;
			// New names go in at the front of the list, index 0.
			this.lists.addAll(0, list);
			adapter.notifyDataSetChanged();
		}
	}
	
	public void registerAdapter(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
	}
	
	// removes from newLists the entries already present in lists
	private ArrayList<String> trimList(ArrayList<String> newLists) {
		for (int i = 0; i < lists.size(); i++) {
			for (int j = 0; j < newLists.size(); j++) {
				if (lists.get(i).equals(newLists.get(j))) {
					newLists.remove(j);
					break;
				}
			}
		}
		return newLists;
	}
	
	public void saveLists() {
		try {
			JSONHandler.saveGalleryData(context, DataStore.GALLERY_FILE, lists);
		} catch (Exception e) {
			// Save errors are dropped without notice.
			;
		}
	}
}
