/*
 * Fragment version of the bookmark list, for use as a tab. It works like BookMArkActivity: the
 * view is set up in onCreateView, and each onResume reloads BookmarkDatabaseHelper.getFavourite
 * into a new BookmarkAdapter.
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

import com.lorriria.Example.Adapter.BookmarkAdapter;
import com.lorriria.Example.Database.BookmarkDatabaseHelper;
import com.lorriria.Example.Item.Bookmarkitem;

import java.util.ArrayList;

public class BookmarksTab extends Fragment {

    ArrayList<Bookmarkitem> data;
    BookmarkDatabaseHelper dm;
    BookmarkAdapter adapter;
    private RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bookmark_tab,container,false);
        data = new ArrayList<>();
        // getContext() is non-null here because onCreateView only runs while the fragment is
        // attached.
        dm = new BookmarkDatabaseHelper(getContext());
        recyclerView = view.findViewById(R.id.bookmark_recycler);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setMotionEventSplittingEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the tab current after bookmarks change elsewhere, and it
        // sets adapter before the check below.
        fetchData();
        if(BookmarkAdapter.ayatexist == false)
        {
            adapter.notifyDataSetChanged();
        }
    }

    public void fetchData()
    {
        data = dm.getFavourite();
        // A new adapter is attached on every load rather than updating the old one's list.
        adapter = new BookmarkAdapter(getContext(),data);
        recyclerView.setAdapter(adapter);
    }
}
