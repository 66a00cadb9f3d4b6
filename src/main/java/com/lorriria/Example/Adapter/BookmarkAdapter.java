/*
 * Shows bookmarked ayat as RecyclerView rows, one per Bookmarkitem in the list given to the
 * constructor, and opens SurahAyatActivity for the tapped one. The adapter keeps the caller's list
 * itself rather than a copy, so after changing that list the caller must call one of the notify
 * methods. A tap sets the static ayatexist flag first, then starts the activity with the surah
 * number and the ayat number as extras.
 */
package com.lorriria.Example.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Item.Bookmarkitem;
import com.lorriria.surahrehmanvideos.R;
import com.lorriria.surahrehmanvideos.SurahAyatActivity;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {

    // set when a row opens SurahAyatActivity at one ayat; SurahAyatActivity clears it
    public static boolean ayatexist = false;
    private Context context;
    /**
     * Same list object the caller passed in; getItemCount and onBindViewHolder both read it, so an
     * empty list shows no rows.
     */
    private ArrayList<Bookmarkitem> dataList;

    public BookmarkAdapter(Context context, ArrayList<Bookmarkitem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // lets the row layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bookmark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        // Declared final so the click listener can capture it; a tap therefore opens the item
        // bound to that row, not whatever now sits at position i.
        final Bookmarkitem item = dataList.get(i);

        holder.surah_name.setText(item.getSurah_name());
        holder.ayat_no.setText(item.getSurah_ayat());
        holder.ayat_text.setText(item.getQuran_transliteration());
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity, so the flag is already true when the started activity
                // is created.
                ayatexist = true;
                Intent intent = new Intent(context, SurahAyatActivity.class);
                intent.putExtra("surah", item.getSurah_number());
                intent.putExtra("ayatno", item.getSurah_ayat());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView surah_name, ayat_no, ayat_text;
        RelativeLayout rlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            surah_name = itemView.findViewById(R.id.surah_name);
            ayat_no = itemView.findViewById(R.id.ayat_no);
            ayat_text = itemView.findViewById(R.id.ayat_text);
            rlayout = itemView.findViewById(R.id.rlayout);
        }
    }
}
