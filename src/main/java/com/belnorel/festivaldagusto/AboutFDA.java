/*
 * Shows a fixed description of the fest: the fragment inflates its layout, finds one text view and
 * fills it with a hard-coded string each time its view is created.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

//The Fragment for AboutFDA
public class AboutFDA extends Fragment
{
	private TextView description;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps this fragment object across configuration changes such as
		// rotation, so onCreate runs once while onCreateView runs again for each new view.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.about_fda, parent,false);
		description = (TextView) v.findViewById(R.id.description_fda);
		// The text is set in code, not in the layout; each "\n \n" leaves a blank line between
		// paragraphs.
		description.setText("Festival D' Agusto (previously known as Agusto-Ustav ) is the annual inter-school fest, which is organised by St.Augustine's Day School, Kolkata to offer"
				+ " students a platform to show their talent and skills.\n \n"+"Till last year the fest was confined to the city but this year we have decided to take it to the National Level.\n \n"
				+ "Festival D' Agusto has always been a favourite among the students in the school circuit. This year we have planned to make it an even grandeur,bigger and louder affair.\n \n"
				+ "This year's Agusto is planned on an international theme;the entire set up of venue will reflect the culture of Spain.");

		return v;
	}
}
