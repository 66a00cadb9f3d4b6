/*
 * Shows the stop-sign entries from the local database in a vertical list under a toolbar with a
 * back arrow. onCreate sets up the toolbar and RecyclerView, then calls fetchdata, which loads the
 * rows through DataManager and attaches a new StopSignsAdapter.
 */
package com.lorriria.surahrehmanvideos;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Adapter.StopSignsAdapter;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.StopSignsItem;

import java.util.ArrayList;

public class StopSignsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    StopSignsAdapter adapter;
    ArrayList<StopSignsItem> data;
    DataManager dm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_signs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Stop Signs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        data = new ArrayList<>();
        dm = new DataManager(this);
        recyclerView = findViewById(R.id.stopsigns_recycler);
        // false tells the RecyclerView that adapter changes may change its own size.
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        fetchdata();
    }
    private void fetchdata() {
        // Replaces the empty list from onCreate with the list DataManager returns, and that list
        // is the one handed to the adapter.
        data = dm.StopSigns();
        adapter = new StopSignsAdapter(this,data);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The toolbar arrow enabled in onCreate arrives as android.R.id.home and acts like the
            // Back key; other items go to the base class.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
