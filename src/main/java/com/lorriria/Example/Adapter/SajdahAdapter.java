/*
 * Lists sajdah entries in a RecyclerView, one row_sajdah row per item, showing its number and
 * English name. Tapping a row sets the static ayatexist flag on BookmarkAdapter and then opens
 * SurahAyatActivity with the entry's surah number and ayat as extras. The list passed to the
 * constructor is held by reference, so rows show its contents as they are at bind time.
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

import com.lorriria.Example.Item.SajdahItem;
import com.lorriria.surahrehmanvideos.R;
import com.lorriria.surahrehmanvideos.SurahAyatActivity;

import java.util.ArrayList;

public class SajdahAdapter extends RecyclerView.Adapter<SajdahAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SajdahItem> dataList;


    public SajdahAdapter(Context context, ArrayList<SajdahItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sajdah, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        final SajdahItem item = dataList.get(i);

        holder.sajdah_no.setText(item.getSajdah_no());
        holder.sajdah_name.setText(item.getSajdah_name_english());
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before startActivity, so it is already true by the time
                // SurahAyatActivity is created.
                BookmarkAdapter.ayatexist = true;
                Intent intent = new Intent(context, SurahAyatActivity.class);
                // The receiving activity gets these two values under the keys surah and ayatno.
                intent.putExtra("surah", item.getSajdah_surah_no());
                intent.putExtra("ayatno", item.getSajdah_ayat());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sajdah_no, sajdah_name;
        RelativeLayout rlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            sajdah_no = itemView.findViewById(R.id.sajdah_no);
            sajdah_name = itemView.findViewById(R.id.sajdah_name);

            rlayout = itemView.findViewById(R.id.rlayout);
        }
    }

}
