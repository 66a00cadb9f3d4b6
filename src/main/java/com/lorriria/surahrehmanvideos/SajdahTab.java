/*
 * Fragment for the sajdah tab: onCreateView inflates the layout, sets up a vertical RecyclerView
 * and fills it from the database through fetchData. fetchData replaces the data and the adapter on
 * each call, so it can refresh the list, but only once onCreateView has set recyclerView and dm.
 */
package com.lorriria.surahrehmanvideos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Adapter.SajdahAdapter;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.SajdahItem;

import java.util.ArrayList;

public class SajdahTab extends Fragment {

    ArrayList<SajdahItem> data;
    DataManager dm;
    SajdahAdapter adapter;
    private RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.sajdah_tab,container,false);
        data = new ArrayList<>();
        dm = new DataManager(getContext());
        recyclerView = view.findViewById(R.id.sajdah_recycler);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Touches are not split across rows, so two rows cannot take a touch at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        fetchData();
        return view;
    }

    public void fetchData()
    {
        data = dm.Sajdah();
        adapter = new SajdahAdapter(getContext(),data);
        recyclerView.setAdapter(adapter);
    }
}
