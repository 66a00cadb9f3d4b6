/*
 * Shows the surah list in a RecyclerView and lets callers filter it by English name. The
 * constructor keeps a private copy of the full list in arraylist, while dataSet is the caller's
 * own list and is what the rows bind to; filter clears dataSet, refills it from that copy and
 * redraws. Taps on a row are forwarded, with the row's adapter position, to the ItemClickListener
 * given to setClickListener.
 */
package com.lorriria.Example.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.lorriria.Example.Item.SurahItem;
import com.lorriria.Example.Utils.ItemClickListener;
import com.lorriria.surahrehmanvideos.R;

import java.util.ArrayList;
import java.util.Locale;

public class SurahAdapter extends RecyclerView.Adapter<SurahAdapter.ViewHolder> {

    private Context context;
    private ItemClickListener clickListener;
    private ArrayList<SurahItem> dataSet;
    private SharedPreferences preferences;
    /**
     * Snapshot of every item at construction time; filter only ever searches this copy, so an
     * earlier narrow filter never loses items for a later one.
     */
    private ArrayList<SurahItem> arraylist;
    /**
     * Taken from the advertise preference when one is stored; with no stored value it defaults to
     * "yes".
     */
    String advertise;
    InterstitialAd interstitialAd;

    public SurahAdapter(Context context, ArrayList<SurahItem> dataSet) {
        this.context = context;
        this.dataSet = dataSet;
        this.arraylist = new ArrayList<>();
        arraylist.addAll(dataSet);
        preferences = context.getSharedPreferences("surahrahman", Context.MODE_PRIVATE);

        if (preferences.getString("advertise", null) != null) {
            advertise = preferences.getString("advertise", null);
            Log.d("advertise", "" + advertise);

        } else {
            advertise = "yes";
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_surah, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        SurahItem item = dataSet.get(i);

        holder.surah_no.setText(item.getSurah_no());
        holder.surah_name.setText(item.getSurah_name());
        holder.surah_english_name.setText(item.getSurah_name_english());
        holder.surah_type.setText(item.getSurah_type());


    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView surah_no, surah_name, surah_english_name, surah_type;
        RelativeLayout rlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            surah_no = itemView.findViewById(R.id.surah_no);
            surah_name = itemView.findViewById(R.id.surah_name);
            surah_english_name = itemView.findViewById(R.id.surah_name_english);
            surah_type = itemView.findViewById(R.id.surah_type);
            rlayout = itemView.findViewById(R.id.rlayout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens until setClickListener has been called; the position can be
            // RecyclerView.NO_POSITION while the row is being removed or laid out.
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    // Filters the list by English surah name
    public void filter(String charText) {
        // charText must not be null. Matching ignores case: for example "AL" becomes "al" and
        // keeps each item whose lowercased English name contains "al", while an empty string
        // restores the full list.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing changes the list handed to the constructor, so the caller sees the filtered
        // contents too.
        dataSet.clear();
        if (charText.length() == 0) {
            dataSet.addAll(arraylist);
        } else {
            for (SurahItem wp : arraylist) {
                if (wp.getSurah_name_english().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    dataSet.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


}
