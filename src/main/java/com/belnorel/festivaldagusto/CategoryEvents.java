/*
 * Lists one category's events in a vertical RecyclerView. newInstance stores the list in the
 * argument bundle under EVENTS, onCreate reads it back, and onCreateView hands it with the
 * activity to a CategoryEventsAdapter. The fragment has to be built through newInstance, since
 * otherwise getArguments() is null and onCreate fails.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

//Fragment for the Events categorized according to their events. The fragment only contains the events required to be shown. 
public class CategoryEvents extends Fragment
{
	public static final String EVENTS = "com.belnorel.festivaldagusto.events";
	private RecyclerView recycler;
	private RecyclerView.Adapter adapter;
	private RecyclerView.LayoutManager manager;
	private ArrayList<Event> events;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast is unchecked, so whatever was stored under EVENTS must be an ArrayList of
		// Event.
		events = (ArrayList<Event>) getArguments().getSerializable(EVENTS);
		setRetainInstance(true);
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup parent, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.category_events,parent,false);
		
		recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
		// Tells the RecyclerView that its own size does not change with the adapter's content, so
		// item changes need not relayout the whole view.
		recycler.setHasFixedSize(true);
		
		manager = new LinearLayoutManager(getActivity());
		recycler.setLayoutManager(manager);
		
		adapter = new CategoryEventsAdapter(events,getActivity());
		recycler.setAdapter(adapter);
		
		return view;
	}
	
	public static CategoryEvents newInstance(ArrayList<Event> events)
	{
		Bundle b = new Bundle();
		b.putSerializable(EVENTS, events);
		
		CategoryEvents frag = new CategoryEvents();
		frag.setArguments(b);
		
		return frag;
	}
}
