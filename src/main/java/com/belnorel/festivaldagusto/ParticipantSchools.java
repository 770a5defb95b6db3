/*
 * Retained fragment that shows one card titled "Participant Schools" listing the names in
 * DataStore.schools. The card's title and list views are looked up inside the card, and the list
 * fills schools_list_item rows through a plain ArrayAdapter.
 */
package com.belnorel.festivaldagusto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ParticipantSchools extends Fragment {

    private CardView cardschoolsKolkata;
    private TextView titleKolkata;
    private MyListView listKolkata;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // Keeps the fragment when the Activity is recreated; the view is still inflated again each
        // time.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.schools, container, false);

        cardschoolsKolkata = (CardView) view.findViewById(R.id.card_schools_kolkata);
        titleKolkata = (TextView) cardschoolsKolkata.findViewById(R.id.card_title);
        titleKolkata.setText("Participant Schools");
        listKolkata = (MyListView) cardschoolsKolkata.findViewById(R.id.card_list);
        listKolkata.setExpanded(true);
        listKolkata.setAdapter(new ArrayAdapter(getActivity(), R.layout.schools_list_item,
                                                    DataStore.schools));

        return view;
    }
}
