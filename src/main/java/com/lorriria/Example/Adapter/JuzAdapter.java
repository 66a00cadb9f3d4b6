/*
 * Lists juz rows in a RecyclerView and narrows them with a search string. The constructor copies
 * every item into arraylist, which keeps the full set, while dataSet is the caller's own list and
 * is what the adapter shows and counts. filter rebuilds dataSet in place from arraylist, so the
 * caller's list changes as well. Row taps go to the ItemClickListener given to setClickListener,
 * with a position that indexes dataSet as it stands after any filtering.
 */
package com.lorriria.Example.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Item.JuzItem;
import com.lorriria.Example.Utils.ItemClickListener;
import com.lorriria.surahrehmanvideos.R;

import java.util.ArrayList;
import java.util.Locale;

public class JuzAdapter extends RecyclerView.Adapter<JuzAdapter.ViewHolder> {

    private Context context;
    private ItemClickListener clickListener;
    private ArrayList<JuzItem> dataSet;
    /**
     * Full set, taken only once in the constructor; items added to the caller's list later are
     * missing here, so the next filter drops them.
     */
    private ArrayList<JuzItem> arraylist;

    public JuzAdapter(Context context, ArrayList<JuzItem> dataSet) {
        this.context = context;
        this.dataSet = dataSet;
        this.arraylist = new ArrayList<>();
        // The copy is needed because filter clears dataSet, and without it the unmatched items
        // would be lost.
        arraylist.addAll(dataSet);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_juz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        JuzItem item = dataSet.get(i);

        holder.juz_no.setText(item.getJuz_no());
        holder.juz_name.setText(item.getJuz_name());
        holder.juz_name_english.setText(item.getJuz_name_english());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView juz_no, juz_name, juz_name_english;

        public ViewHolder(View itemView) {
            super(itemView);
            juz_no = itemView.findViewById(R.id.juz_no);
            juz_name = itemView.findViewById(R.id.juz_name);
            juz_name_english = itemView.findViewById(R.id.juz_name_english);
            // The holder listens for taps on the whole row, not on a single text view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before setClickListener are ignored. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while the row is being changed, and that value is
            // passed on unchanged.
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    // Filters the list by English juz name
    public void filter(String charText) {
        // Both sides are lowercased with the default locale, so matching ignores case: "aB"
        // becomes "ab" and matches "Abc". A null argument throws a NullPointerException here.
        charText = charText.toLowerCase(Locale.getDefault());
        dataSet.clear();
        // An empty query restores every item; any other query keeps the items whose English name
        // contains it anywhere.
        if (charText.length() == 0) {
            dataSet.addAll(arraylist);
        } else {
            for (JuzItem wp : arraylist) {
                if (wp.getJuz_name_english().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    dataSet.add(wp);
                }
            }
        }
        // A full refresh, because filtering can change any row.
        notifyDataSetChanged();
    }
}
