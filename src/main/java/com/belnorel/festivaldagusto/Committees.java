/*
 * Shows every committee as a card in a vertical list: onCreateView takes the committee list from
 * the DataStore singleton and passes it, with the activity, to a CommitteesAdapter.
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

//The Fragment for Committees
public class Committees extends Fragment {
	private RecyclerView recycler;
	private RecyclerView.Adapter adapter;
	private LinearLayoutManager manager;
	private ArrayList<Committee> committees;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.committees, parent, false);

		recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
		manager = new LinearLayoutManager(getActivity());
		recycler.setHasFixedSize(true);
		recycler.setLayoutManager(manager);

		// The list is fetched again on every view creation, so the retained fragment reads from
		// the DataStore after each rotation rather than keeping an old view's data.
		committees = DataStore.get().getCommitteeLists();
		adapter = new CommitteesAdapter(committees, getActivity());
		recycler.setAdapter(adapter);

		return view;
	}
}
