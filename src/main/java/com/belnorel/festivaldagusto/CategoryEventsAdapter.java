/*
 * Binds a list of Event objects to a RecyclerView, one card per event. onCreateViewHolder inflates
 * the card layout, and the ViewHolder finds its title and rules views once. onBindViewHolder then
 * fills those views for the event at a position. The rules go into a MyListView set to expanded,
 * so the card shows every rule instead of scrolling inside the card.
 */
package com.belnorel.festivaldagusto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

//Adapter for the RecyclerView in CategoryEvents: one card per event with its title and all its rules
public class CategoryEventsAdapter extends
		RecyclerView.Adapter<CategoryEventsAdapter.ViewHolder> {
	private ArrayList<Event> events;
	private Context context;

	public CategoryEventsAdapter(ArrayList<Event> events, Context context) {
		this.events = events;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return events.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int pos) {
		Event event = events.get(pos);

		holder.title.setText(event.getTitle());
		// Expanded is set before the adapter, so the first measure already uses the full height. A
		// recycled card gets a new ArrayAdapter for its new event's rules.
		holder.rules.setExpanded(true);
		holder.rules.setAdapter(new ArrayAdapter<String>(context,
				R.layout.rules_list_item, event.getRules()));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
		View view = LayoutInflater.from(context).inflate(R.layout.card,
				parent, false);
		return new ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView title;
		private MyListView rules;

		public ViewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.card_title);
			rules = (MyListView) itemView.findViewById(R.id.card_list);
		}

	}

}
