/*
 * Shows the venue text and one ImageView for each resource ID in DataStore.venueImages, stacked
 * below the description in the layout's LinearLayout. The fragment is kept across configuration
 * changes, but each onCreateView inflates a new layout, so the images are added to that new layout
 * and are not doubled.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//The Fragment for the Venue: its description and its pictures
public class Venue extends Fragment
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.venue, parent, false);
		TextView description = (TextView) v.findViewById(R.id.venue_descr);
		description.setText(DataStore.venueDescr);
		
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.venue_layout);
		for (int image : DataStore.venueImages) {
			ImageView view = new ImageView(getActivity());
			view.setImageResource(image);
			view.setAdjustViewBounds(true);
			// The padding is in pixels, not dp: 16 px of space above each picture.
			view.setPadding(0, 16, 0, 0);
			layout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return v;
	}
}
