/*
 * Binds each Committee to a card: onCreateViewHolder inflates the card and the ViewHolder looks up
 * its title and two MyListView lists, then onBindViewHolder sets the title and gives each list an
 * ArrayAdapter over the committee's teachers or core members. The item count follows the size of
 * the committee list.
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

//Adapter for the RecyclerView in Committees
public class CommitteesAdapter extends
		RecyclerView.Adapter<CommitteesAdapter.ViewHolder> {
	private ArrayList<Committee> committees;
	private Context context;

	public CommitteesAdapter(ArrayList<Committee> committees, Context context) {
		this.committees = committees;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return committees.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int pos) {
		Committee com = committees.get(pos);

		holder.title.setText(com.getTitle());
		holder.teachersIncharge.setExpanded(true);
		// A fresh ArrayAdapter is built on every bind because a recycled holder may now show a
		// different committee; each row uses the rules_list_item layout.
		holder.teachersIncharge.setAdapter(new ArrayAdapter<String>(context,
				R.layout.rules_list_item, com.getTeachers()));

		holder.coreCommittee.setExpanded(true);
		holder.coreCommittee.setAdapter(new ArrayAdapter<String>(context,
				R.layout.rules_list_item, com.getCoreCommittees()));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.committee_card, parent, false);
		return new ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView title;
		private MyListView teachersIncharge;
		private MyListView coreCommittee;

		public ViewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.card_title);
			coreCommittee = (MyListView) itemView
					.findViewById(R.id.core_committee);
			teachersIncharge = (MyListView) itemView
					.findViewById(R.id.teachers_incharge);

		}

	}

}
