/*
 * Shows a thank-you note and the creators' signature in two text views, both set in code each time
 * the view is created.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

//The Fragment for Credits section
public class Credits extends Fragment
{
	private TextView text,text2;
	
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setRetainInstance(true);
	}
	
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle b)
	{
		View view = inflater.inflate(R.layout.credits, parent, false);
		text = (TextView) view.findViewById(R.id.tynote);
		text2 = (TextView) view.findViewById(R.id.tynote2);
		
		text.setText("A Special Thanks to you for downloading the app. Certainly you rock. Enjoy the fest :)");
		text2.setText("- Jordan Blake, Casey Morgan, Riley Quinn\nThe creators of the App");
		return view;
	}
}
