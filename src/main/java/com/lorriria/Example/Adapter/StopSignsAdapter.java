/*
 * Shows stop-sign entries in a RecyclerView, inflating row_stopsigns for each one and filling its
 * id, title and symbol text from the matching StopSignsItem. Views are looked up once in
 * ViewHolder and reused as rows are recycled. The item list is held by reference, so its size at
 * call time drives getItemCount.
 */
package com.lorriria.Example.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Item.StopSignsItem;
import com.lorriria.surahrehmanvideos.R;

import java.util.ArrayList;

public class StopSignsAdapter extends RecyclerView.Adapter<StopSignsAdapter.ViewHolder> {

    private ArrayList<StopSignsItem> dataList;
    private Context context;

    public StopSignsAdapter(Context context,ArrayList<StopSignsItem> dataList) {
        this.dataList = dataList;
        this.context =  context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_stopsigns, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        final StopSignsItem item = dataList.get(i);

        holder.id.setText(item.getId());
        holder.title.setText(item.getTitle());
        holder.symbol.setText(item.getSymbol());
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // The count follows dataList directly; a caller that changes the list must notify the
        // adapter so the rows stay in step.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView id,title,symbol;
        RelativeLayout rlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            symbol = itemView.findViewById(R.id.symbol);
            title = itemView.findViewById(R.id.title);
            rlayout = itemView.findViewById(R.id.rlayout);

        }
    }
}
