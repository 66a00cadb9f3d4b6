/*
 * Shows saved bookmarks in a vertical list. onCreate only sets up the toolbar and the
 * RecyclerView. The list is loaded in onResume through fetchData, which reads
 * BookmarkDatabaseHelper.getFavourite and attaches a fresh BookmarkAdapter. As a result, coming
 * back to this screen shows bookmarks added or removed elsewhere.
 */
package com.lorriria.surahrehmanvideos;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Adapter.BookmarkAdapter;
import com.lorriria.Example.Database.BookmarkDatabaseHelper;
import com.lorriria.Example.Item.Bookmarkitem;

import java.util.ArrayList;

public class BookMArkActivity extends AppCompatActivity
{
    ArrayList<Bookmarkitem> data;
    BookmarkDatabaseHelper dm;
    BookmarkAdapter adapter;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);
        Toolbar toolbar=  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bookmarks");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This empty list is replaced in fetchData before any adapter reads it.
        data = new ArrayList<>();
        dm = new BookmarkDatabaseHelper(this);
        recyclerView = findViewById(R.id.bookmark_recycler);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // With splitting off, a second finger on another row is not sent to that row at the same
        // time, so two rows cannot be tapped together.
        recyclerView.setMotionEventSplittingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // fetchData runs on every resume, so adapter is already set when the check below uses it.
        fetchData();
        // ayatexist is a static flag on BookmarkAdapter, shared with BookmarksTab; its value is
        // set inside that adapter.
        if(BookmarkAdapter.ayatexist == false)
        {
            adapter.notifyDataSetChanged();
        }
    }

    public void fetchData()
    {
        data = dm.getFavourite();
        adapter = new BookmarkAdapter(this,data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar Up arrow acts like Back and returns to the previous screen.
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
