/*
 * Shows the ayat of a surah in a RecyclerView, with the Arabic text, transliteration, translation
 * and number on each row_surah_ayat row. Each bind rereads the display settings (translation and
 * transliteration on or off, text size, Arabic font) from the surahrahman shared preferences, so
 * changes there appear as rows are rebound. A long press reveals a tools strip with bookmark and
 * share buttons, and bookmarks are kept through BookmarkDatabaseHelper. Row taps go to the
 * ItemClickListener, and the public higlightitem field together with the static
 * SurahAyatActivity.end flag decide which row gets the highlight background.
 */
package com.lorriria.Example.Adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Database.BookmarkDatabaseHelper;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.AyatItem;
import com.lorriria.Example.Utils.ItemClickListener;
import com.lorriria.surahrehmanvideos.R;
import com.lorriria.surahrehmanvideos.SurahAyatActivity;

import java.util.ArrayList;

public class SurahAyatAdapter extends RecyclerView.Adapter<SurahAyatAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<AyatItem> dataList;
    private ItemClickListener clickListener;
    private GestureDetector gestureDetector;


    /**
     * Adapter position of the highlighted row; it is only read in onBindViewHolder, so a new value
     * shows once the affected rows are rebound.
     */
    public int higlightitem = 1000;
    private SharedPreferences preferences;
    public boolean isClickable = true;
    private int fontvalue;
    private String translationvalue, tranliterationvalue;
    private int l = 0;
    BookmarkDatabaseHelper databaseHelper;
    private String id, Font;
    /**
     * longclicked holds the position of the most recently long-pressed row.
     */
    private int bookmarkid, longclicked;
    LinearLayout linear_Spinner;
    private DataManager db;
    public boolean isplay = true;
    private MediaPlayer mp;

    /**
     * Preferences and the DataManager are opened once here; dataList is held by reference, so its
     * size drives getItemCount.
     */
    public SurahAyatAdapter(Context mContext, ArrayList<AyatItem> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        preferences = mContext.getSharedPreferences("surahrahman", Context.MODE_PRIVATE);
        db = new DataManager(this.mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_surah_ayat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        final AyatItem item = dataList.get(i);

        holder.ayat_name.setText(item.getArabic_ayat());
        holder.ayat_name_english.setText(item.getQuran_transliteration());
        holder.ayat_name_translation.setText(item.getTranslation_ayat());
        holder.ayat_no.setText(item.getSurah_ayat());
        holder.juz_name.setText(item.getJuz_name());
        holder.juz_name.setVisibility(View.GONE);
        // Hidden on every bind so a recycled row does not keep a tools strip opened by a long
        // press on another item.
        holder.toolslayout.setVisibility(View.GONE);
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it is not also delivered as a click.
                longclicked = i;
                holder.toolslayout.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // A new helper is made on each bind and stored in the field, which the bookmark click
        // listener below then uses.
        databaseHelper = new BookmarkDatabaseHelper(mContext);
        // The icon reflects the database at bind time: filled when this item's id is stored,
        // outlined otherwise.
        if (databaseHelper.getFavouriteById(item.getId())) {
            holder.bookmark.setImageResource(R.drawable.ic_bookmark);
        } else {
            holder.bookmark.setImageResource(R.drawable.ic_bookmark_border);
        }
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = item.getId();
                ContentValues values = new ContentValues();
                // The database is checked again at tap time, so the tap toggles: an existing
                // bookmark is removed, a missing one is inserted into the favourite table with the
                // ayat's id, surah and verse fields, and the icon and toast follow the new state.
                if (databaseHelper.getFavouriteById(item.getId())) {
                    databaseHelper.removeFavouriteById(item.getId());
                    holder.bookmark.setImageResource(R.drawable.ic_bookmark_border);
                    Toast.makeText(mContext, "Bookmark Removed", Toast.LENGTH_SHORT).show();
                } else {
                    values.put("id", item.getId());
                    values.put("surah_id", item.getSurah_id());
                    values.put("ayat_no", item.getSurah_ayat());
                    values.put("surah_no", item.getSurah_number());
                    values.put("quran_transliteration", item.getArabic_ayat());
                    values.put("surah_name", item.getSurah_name());
                    databaseHelper.addFavourite("favourite", values, null);
                    holder.bookmark.setImageResource(R.drawable.ic_bookmark);
                    Toast.makeText(mContext, "Bookmarked!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text joins the Arabic ayat and its translation, then a citation with
                // surah name and verse, then a store listing link built from this app's package
                // name.
                String message = item.getArabic_ayat() + "\n" + item.getTranslation_ayat() + "\n\n(Quran: Surah Name: " + item.getSurah_name() + " Verse: " + item.getSurah_ayat() + ")\n\nDownload The Application: " + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();

                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when mContext is not an
                // Activity.
                Intent i = Intent.createChooser(intent, "Send Using").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });


        if (item.getJuz_ayat().equals("0")) {
            holder.first.setVisibility(View.GONE);
        } else {
            holder.first.setVisibility(View.GONE);
        }

        // Read on every bind; the defaults are translation and transliteration "ON", size 20 and
        // the "arabic" font.
        translationvalue = preferences.getString("translation", "ON");

        tranliterationvalue = preferences.getString("transliteration", "ON");

        fontvalue = preferences.getInt("font", 20);

        Font = preferences.getString("fontstyle", "arabic");

        // Each known fontstyle key maps to an asset font, with several keys sharing the same file;
        // an unknown key leaves the row's current typeface in place.
        if (Font.equals("arabic_daminah")) {
            Typeface type = Typeface.createFromAsset(holder.ayat_name_english.getContext().getAssets(), "fonts/naskh.ttf");
            holder.ayat_name.setTypeface(type);
        } else if (Font.equals("arabic_tholoth")) {
            Typeface type = Typeface.createFromAsset(holder.ayat_name_english.getContext().getAssets(), "fonts/khatesulas.ttf");
            holder.ayat_name.setTypeface(type);
        } else if (Font.equals("arabic")) {
            Typeface type = Typeface.createFromAsset(holder.ayat_name_english.getContext().getAssets(), "fonts/PDMS_Saleem_QuranFont-signed.ttf");
            holder.ayat_name.setTypeface(type);
        } else if (Font.equals("diwanltr")) {
            Typeface type = Typeface.createFromAsset(holder.ayat_name_english.getContext().getAssets(), "fonts/aseer.ttf");
            holder.ayat_name.setTypeface(type);
        } else if (Font.equals("arabic_nice")) {
            Typeface type = Typeface.createFromAsset(holder.ayat_name_english.getContext().getAssets(), "fonts/PDMS_Saleem_QuranFont-signed.ttf");
            holder.ayat_name.setTypeface(type);
        } else if (Font.equals("khatesulas")) {
            Typeface type = Typeface.createFromAsset(holder.ayat_name_english.getContext().getAssets(), "fonts/PDMS_Saleem_QuranFont-signed.ttf");
            holder.ayat_name.setTypeface(type);
        }


        // Highlight the selected ayat unless playback has ended
        if (SurahAyatActivity.end) {

            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
            SurahAyatActivity.end = false;

        } else if (i == higlightitem) {
            holder.layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
        } else {

            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));

        }


        // Only the exact value "OFF" hides the translation; any other stored value shows it.
        if (translationvalue.equals("OFF")) {
            holder.ayat_name_translation.setVisibility(View.GONE);
        } else {
            holder.ayat_name_translation.setVisibility(View.VISIBLE);
        }


        if (tranliterationvalue.equals("OFF")) {
            holder.ayat_name_english.setVisibility(View.GONE);
        } else {
            holder.ayat_name_english.setVisibility(View.VISIBLE);

        }

        // setTextSize takes scaled pixels and the Arabic line is 16 larger, so the default 20
        // gives 36 for Arabic and 20 for the other two lines.
        if (fontvalue > 14) {

            holder.ayat_name.setTextSize(fontvalue + 16);
            holder.ayat_name_english.setTextSize(fontvalue);
            holder.ayat_name_translation.setTextSize(fontvalue);

        } else {

            // For 14 or less the sizes stay as they were and only a toast is shown.
            Toast.makeText(mContext, "Invalid Font Value", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView ayat_name, ayat_no, ayat_name_english, ayat_name_translation;
        TextView juz_name;
        LinearLayout first,layout,toolslayout;
        ImageView bookmark, share;

        public ViewHolder(View itemView) {
            super(itemView);
            ayat_name = itemView.findViewById(R.id.ayat_name);
            ayat_name_english = itemView.findViewById(R.id.ayat_name_english);
            ayat_name_translation = itemView.findViewById(R.id.ayat_name_translation);
            layout = itemView.findViewById(R.id.layout);
            toolslayout = itemView.findViewById(R.id.toolslayout);
            ayat_no = itemView.findViewById(R.id.ayat_no);
            share = itemView.findViewById(R.id.share);
            bookmark = itemView.findViewById(R.id.bookmark);
            juz_name = itemView.findViewById(R.id.juz_name);
            first = itemView.findViewById(R.id.first);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Whole-row taps pass the adapter position to clickListener when one is set.
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }

    /**
     * Replaces any earlier listener; null is allowed and turns row taps off.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


}
