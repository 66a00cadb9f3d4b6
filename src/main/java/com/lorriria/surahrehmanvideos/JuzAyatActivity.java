/*
 * Shows every ayat of one juz in a vertical list; the juz number arrives as the "juz_no" string
 * extra. It puts that number in the toolbar title, loads the ayat through DataManager by passing
 * the field name "juz_number", the number and Constants.TRANSLATION, and hands the result to a
 * SurahAyatAdapter. The up arrow in the toolbar acts as the back button.
 */
package com.lorriria.surahrehmanvideos;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Adapter.SurahAyatAdapter;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.AyatItem;
import com.lorriria.Example.Utils.Constants;

import java.util.ArrayList;

public class JuzAyatActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    SurahAyatAdapter adapter;
    ArrayList<AyatItem> data;
    DataManager dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juz_ayat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // If the extra is missing this is null, the title reads "Juz null", and null is passed to
        // the query.
        String juz_no = getIntent().getStringExtra("juz_no");
        // Not null here, because setSupportActionBar was called just above.
        getSupportActionBar().setTitle("Juz " + juz_no);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dm = new DataManager(this);
        data = dm.Ayat("juz_number", juz_no, Constants.TRANSLATION);
        recyclerView = findViewById(R.id.juz_ayat_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SurahAyatAdapter(this, data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back and finishes this activity instead of navigating to a
            // parent.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
