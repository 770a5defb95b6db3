/*
 * Builds a screen of three cards (on stage, off stage, open events), each with a title and a fully
 * expanded list of event names taken from string resources. A tap on a card's header or on any row
 * of its list asks the host MainActivity to show a CategoryEvents fragment built from the matching
 * event list in DataStore. Each card is wired the same way: find the card, make both listeners for
 * its category, attach them, then fill the list and set the title. The host activity must be a
 * MainActivity, because both listeners cast getActivity() to it.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Events extends Fragment {
	public static final String EVENTS = "com.belnorel.festivaldagusto";
	
	private TextView onstage;
	private TextView offstage;
	private TextView open;
	
	private CardView onstageCard;
	private CardView offstageCard;
	private CardView openCard;
	
	private ImageView background;
	
	private MyListView onstageList;
	private MyListView offstageList;
	private MyListView openList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment instance is kept across configuration changes, so its fields survive; its
		// view is still rebuilt through onCreateView each time.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.events, parent, false);
		
		onstageCard = (CardView) v.findViewById(R.id.card_onstage);
		// Both listeners keep the list reference DataStore returns at view creation, and pass it
		// on unchanged when clicked.
		CardListener onCardListener = new CardListener(DataStore.get().getOnStageEvents());
		CardListListener onCardListListener = new CardListListener(DataStore.get().getOnStageEvents());
		LinearLayout onLayout = (LinearLayout) onstageCard.findViewById(R.id.card_layout);
		onLayout.setOnClickListener(onCardListener);
		onstageList = (MyListView) onstageCard.findViewById(R.id.card_list);
		onstageList.setExpanded(true);
		onstageList.setOnItemClickListener(onCardListListener);
		
		offstageCard = (CardView) v.findViewById(R.id.card_offstage);
		CardListener offCardListener = new CardListener(DataStore.get().getOffStageEvents());
		CardListListener offCardListListener = new CardListListener(DataStore.get().getOffStageEvents());
		LinearLayout offLayout = (LinearLayout) offstageCard.findViewById(R.id.card_layout);
		offLayout.setOnClickListener(offCardListener);
		offstageList = (MyListView) offstageCard.findViewById(R.id.card_list);
		offstageList.setExpanded(true);
		offstageList.setOnItemClickListener(offCardListListener);
		
		openCard = (CardView) v.findViewById(R.id.card_open);
		CardListener openCardListener = new CardListener(DataStore.get().getOpenEvents());
		CardListListener openCardListListener = new CardListListener(DataStore.get().getOpenEvents());
		LinearLayout openLayout = (LinearLayout) openCard.findViewById(R.id.card_layout);
		openLayout.setOnClickListener(openCardListener);
		openList = (MyListView) openCard.findViewById(R.id.card_list);
		openList.setExpanded(true);
		openList.setOnItemClickListener(openCardListListener);
		
		//set up listviews
		String[] onl = getActivity().getResources().getStringArray(R.array.on_stage_events);
		// Row labels come from string array resources, separate from the Event lists the listeners
		// hold; a row's index is never used to pick an Event.
		onstageList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.card_list_item, onl));
		String[] offl = getActivity().getResources().getStringArray(R.array.off_stage_events);
		offstageList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.card_list_item, offl));
		String[] op = getActivity().getResources().getStringArray(R.array.open_events);
		openList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.card_list_item, op));
		
		// The three cards share one layout, so each title view is looked up inside its own card
		// rather than in the whole view.
		onstage = (TextView) onstageCard.findViewById(R.id.card_title);
		onstage.setText("On Stage");
		offstage = (TextView) offstageCard.findViewById(R.id.card_title);
		offstage.setText("Off Stage");
		open = (TextView) openCard.findViewById(R.id.card_title);
		open.setText("Open Events");
		
		return v;
	}
	
	/**
	 * Handles a tap on a card's header area by opening the category screen for the whole event
	 * list it was given.
	 */
	class CardListener implements View.OnClickListener {
		private ArrayList<Event> events;
		public CardListener(ArrayList<Event> events) {
			this.events = events;
		}

		@Override
		public void onClick(View v) {
			((MainActivity) getActivity()).setFragment(CategoryEvents.newInstance(events));
		}	
	}
	
	/**
	 * The row position is ignored, so every row of a card opens the same screen as a tap on that
	 * card's header.
	 */
	class CardListListener implements AdapterView.OnItemClickListener {
		private ArrayList<Event> events;
		public CardListListener(ArrayList<Event> events) {
			this.events = events;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long arg3) {
			((MainActivity) getActivity()).setFragment(CategoryEvents.newInstance(events));
		}
	}
	
}
