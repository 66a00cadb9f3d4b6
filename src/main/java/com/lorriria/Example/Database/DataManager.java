/*
 * Serves read and write queries against the app's content database. The constructor prepares and
 * opens the database through DataBaseHelper, then keeps a writable handle in db, which every
 * method shares and none closes. Each list method runs one query and copies the named columns of
 * every row into a new item object. Each returns an empty list when nothing matches. The write
 * methods run SQL built from caller strings on the same handle.
 */
package com.lorriria.Example.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lorriria.Example.Item.AyatItem;
import com.lorriria.Example.Item.Bookmarkitem;
import com.lorriria.Example.Item.JuzItem;
import com.lorriria.Example.Item.RecitersItem;
import com.lorriria.Example.Item.SajdahItem;
import com.lorriria.Example.Item.Settings;
import com.lorriria.Example.Item.StopSignsItem;
import com.lorriria.Example.Item.SurahAyatItem;
import com.lorriria.Example.Item.SurahItem;

import java.util.ArrayList;

public class DataManager {

	DataBaseHelper myDbHelper;
	/**
	 * Shared handle assigned once in the constructor and reused by every query.
	 */
	SQLiteDatabase db;
	Cursor cur = null;

	public DataManager(Context cont) {
		myDbHelper = new DataBaseHelper(cont);
		myDbHelper.createDataBase();
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		db = myDbHelper.getReadableDatabase();
		// Replaces the handle from the line above, so db ends up writable, which updatebookmark,
		// Insert, Update, Delete and ComapactDatabase rely on.
		db = myDbHelper.getWritableDatabase();
	}

	/**
	 * SurahId is a comma-separated list, and each trimmed entry is bound to its own placeholder.
	 * For example, "1, 36" gives ids {"1","36"} and the clause IN (?,?). An empty string splits to
	 * one empty entry, so only a surah_id equal to "" would match.
	 */
	public ArrayList<SurahItem> Surah(String SurahId) {
		Cursor cur = null;
		String[] ids = SurahId.split(",");
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ids[i].trim();
			placeholders.append(i == 0 ? "?" : ",?");
		}
		cur = db.rawQuery("SELECT * FROM quran_surah Where surah_id in ("
				+ placeholders + " )", ids);
		ArrayList<SurahItem> map = new ArrayList<SurahItem>();
		// An empty cursor skips straight to close. moveToFirst below would also be false in that
		// case.
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					SurahItem dom_info = new SurahItem();

					dom_info.setSurah_id(cur.getString(cur
							.getColumnIndexOrThrow("surah_id")));
					dom_info.setSurah_no(cur.getString(cur
							.getColumnIndexOrThrow("surah_no")));
					dom_info.setSurah_name(cur.getString(cur
							.getColumnIndexOrThrow("surah_name")));
					dom_info.setSurah_name_english(cur.getString(cur
							.getColumnIndexOrThrow("surah_name_english")));
					dom_info.setSurah_type(cur.getString(cur
							.getColumnIndexOrThrow("surah_type")));

					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	/**
	 * Looks up by surah_no, not by surah_id, the column Surah filters on. Returns true when at
	 * least one row matches.
	 */
	public boolean SurahExist(String id) {

		Cursor cur = db.rawQuery("SELECT * " + "FROM quran_surah "
				+ "WHERE surah_no = ?", new String[] { id });
		if (cur.getCount() == 0) {
			cur.close();
			return false;
		}
		cur.close();
		return true;
	}

	/**
	 * Lists every row of quran_juz, in the order SQLite returns them.
	 */
	public ArrayList<JuzItem> Juz() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM quran_juz", null);
		ArrayList<JuzItem> map = new ArrayList<JuzItem>();
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					JuzItem dom_info = new JuzItem();

					dom_info.setJuz_no(cur.getString(cur
							.getColumnIndexOrThrow("juz_no")));
					dom_info.setJuz_name(cur.getString(cur
							.getColumnIndexOrThrow("juz_name")));
					dom_info.setJuz_name_english(cur.getString(cur
							.getColumnIndexOrThrow("juz_name_english")));

					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	/**
	 * Each sajdah row carries its ayat and surah number as strings, copied as they are.
	 */
	public ArrayList<SajdahItem> Sajdah() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM quran_sajdah", null);
		ArrayList<SajdahItem> map = new ArrayList<SajdahItem>();
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					SajdahItem dom_info = new SajdahItem();

					dom_info.setSajdah_no(cur.getString(cur
							.getColumnIndexOrThrow("sajdah_no")));
					dom_info.setSajdah_name(cur.getString(cur
							.getColumnIndexOrThrow("sajdah_name")));
					dom_info.setSajdah_name_english(cur.getString(cur
							.getColumnIndexOrThrow("sajdah_name_english")));
					dom_info.setSajdah_ayat(cur.getString(cur
							.getColumnIndexOrThrow("sajdah_ayat")));
					dom_info.setSajdah_surah_no(cur.getString(cur
							.getColumnIndexOrThrow("sajdah_surah_no")));
					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	/**
	 * Copies the same three columns from every row of table_surah.
	 */
	public ArrayList<SurahAyatItem> SurahAyat() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM table_surah", null);
		ArrayList<SurahAyatItem> map = new ArrayList<SurahAyatItem>();
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					SurahAyatItem dom_info = new SurahAyatItem();

					dom_info.setAl_faatiha(cur.getString(cur
							.getColumnIndexOrThrow("Al_Faatiha")));
					dom_info.setAl_faatiha_english(cur.getString(cur
							.getColumnIndexOrThrow("Al_Faatiha_English")));
					dom_info.setAl_faatiha_translation(cur.getString(cur
							.getColumnIndexOrThrow("Al_Faatiha_Translation")));

					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	/**
	 * ConditionField is pasted into the SQL as a column name, so it must name a quran_ayat column,
	 * while ConditionValue and TranslationId are bound. Example: ("surah_number", "36", "2")
	 * returns all verses with surah_number 36 in id order, each paired with its translation_id 2
	 * text. The LEFT JOINs keep verses that lack a surah or translation match, leaving surah_id or
	 * translation_ayat null.
	 */
	public ArrayList<AyatItem> Ayat(String ConditionField, String ConditionValue, String TranslationId) {
		Cursor cur = null;
		cur = db.rawQuery("SELECT quran_ayat.*, quran_surah.surah_id, quran_ayat_translation.translation_ayat FROM quran_ayat "
				+ "LEFT JOIN quran_surah ON quran_surah.surah_no = quran_ayat.surah_number "
				+ "LEFT JOIN quran_ayat_translation ON quran_ayat_translation.ayat_id = quran_ayat.id AND quran_ayat_translation.translation_id = ? "
				+ "WHERE quran_ayat." + ConditionField + " = ? ORDER BY quran_ayat.id", new String[] { TranslationId, ConditionValue });
		ArrayList<AyatItem> map = new ArrayList<AyatItem>();
		if (cur.moveToFirst()) {

			do {

				AyatItem dom_info = new AyatItem();

				// "id", surah_name and the other verse fields resolve to quran_ayat columns,
				// because the joins add only surah_id and translation_ayat.
				dom_info.setId(cur.getString(cur.getColumnIndexOrThrow("id")));
				dom_info.setSurah_id(cur.getString(cur.getColumnIndexOrThrow("surah_id")));
				dom_info.setSurah_number(cur.getString(cur.getColumnIndexOrThrow("surah_number")));
				dom_info.setSurah_ayat(cur.getString(cur.getColumnIndexOrThrow("surah_ayat")));
				dom_info.setJuz_ayat(cur.getString(cur.getColumnIndexOrThrow("juz_ayat")));
				dom_info.setJuz_name(cur.getString(cur.getColumnIndexOrThrow("juz_name")));
				dom_info.setSurah_name(cur.getString(cur.getColumnIndexOrThrow("surah_name")));
				dom_info.setArabic_ayat(cur.getString(cur.getColumnIndexOrThrow("arabic_ayat")));
				dom_info.setQuran_transliteration(cur.getString(cur.getColumnIndexOrThrow("quran_transliteration")));
				dom_info.setTranslation_ayat(cur.getString(cur.getColumnIndexOrThrow("translation_ayat")));

				map.add(dom_info);
			}

			while (cur.moveToNext());
		}
		cur.close();
		return map;

	}

	/**
	 * Fills recordid and surah_file_name alongside the reciter fields. Reciters fills
	 * reciter_image instead, so each list leaves different RecitersItem setters uncalled.
	 */
	public ArrayList<RecitersItem> SURAHReciters() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM quran_surah_reciter", null);
		ArrayList<RecitersItem> map = new ArrayList<RecitersItem>();
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					RecitersItem dom_info = new RecitersItem();

					dom_info.setRecordid(cur.getString(cur
							.getColumnIndexOrThrow("recordid")));
					dom_info.setReciter_name(cur.getString(cur
							.getColumnIndexOrThrow("reciter_name")));
					dom_info.setReciter_id(cur.getString(cur
							.getColumnIndexOrThrow("reciter_id")));
					dom_info.setSurah_file_name(cur.getString(cur
							.getColumnIndexOrThrow("surah_file_name")));

					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	public ArrayList<RecitersItem> Reciters() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM quran_reciter", null);
		ArrayList<RecitersItem> map = new ArrayList<RecitersItem>();
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					RecitersItem dom_info = new RecitersItem();

					dom_info.setReciter_id(cur.getString(cur
							.getColumnIndexOrThrow("reciter_id")));
					dom_info.setReciter_name(cur.getString(cur
							.getColumnIndexOrThrow("reciter_name")));
					dom_info.setReciter_image(cur.getString(cur
							.getColumnIndexOrThrow("reciter_image")));

					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	/**
	 * Copies id, symbol and title for every row of quran_stop_signs.
	 */
	public ArrayList<StopSignsItem> StopSigns() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM quran_stop_signs", null);
		ArrayList<StopSignsItem> map = new ArrayList<StopSignsItem>();
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					StopSignsItem dom_info = new StopSignsItem();

					dom_info.setId(cur.getString(cur
							.getColumnIndexOrThrow("id")));
					dom_info.setSymbol(cur.getString(cur
							.getColumnIndexOrThrow("symbol")));
					dom_info.setTitle(cur.getString(cur
							.getColumnIndexOrThrow("title")));
					map.add(dom_info);
				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	/**
	 * Reads only the row whose id is 15 and returns null when it is absent. If several rows
	 * matched, the loop would overwrite map and the last one would win. Integer columns are read
	 * with getInt and the rest as strings, in the order the Settings constructor takes them.
	 */
	public Settings Settings() {
		Cursor cur = null;
		cur = db.rawQuery("SELECT * FROM tbl_settings WHERE id = 15", null);
		Settings map = null;
		if (cur.getCount() == 0) {
			// do nothing
		} else {

			if (cur.moveToFirst()) {

				do {

					map = new Settings(cur.getInt(cur
							.getColumnIndexOrThrow("id")), cur
							.getString(cur.getColumnIndexOrThrow("app_name")),
							cur.getInt(cur.getColumnIndexOrThrow("app_version")),
							cur.getInt(cur
									.getColumnIndexOrThrow("query_version")),
							cur.getString(cur.getColumnIndexOrThrow("surah")),

							cur.getString(cur.getColumnIndexOrThrow("reciter")),
							cur.getString(cur
									.getColumnIndexOrThrow("translation")),
							cur.getString(cur
									.getColumnIndexOrThrow("publisher_id")),
							cur.getString(cur
									.getColumnIndexOrThrow("interstitial_ad")),
							cur.getString(cur
									.getColumnIndexOrThrow("interstitial_splash_admob_id")),
							cur.getString(cur
									.getColumnIndexOrThrow("interstitial_listing_admob_id")),
							cur.getString(cur
									.getColumnIndexOrThrow("interstitial_splash_fb_id")),
							cur.getString(cur
									.getColumnIndexOrThrow("interstitial_listing_fb_id")),

							cur.getInt(cur
									.getColumnIndexOrThrow("interstitial_ad_click")),
							cur.getString(cur
									.getColumnIndexOrThrow("banner_ad")),
							cur.getString(cur
									.getColumnIndexOrThrow("banner_admob_id")),
							cur.getString(cur
									.getColumnIndexOrThrow("banner_fb_ad_id")),
							cur.getInt(cur
									.getColumnIndexOrThrow("ads_block_count")),
							cur.getInt(cur
									.getColumnIndexOrThrow("app_version")),

							cur.getString(cur
									.getColumnIndexOrThrow("surah_count")),
							cur.getString(cur
									.getColumnIndexOrThrow("translation_count")));

				}

				while (cur.moveToNext());
			}
		}
		cur.close();
		return map;

	}

	

	/**
	 * Returns true when at least one album row has album_id equal to id.
	 */
	public boolean ReciterExist(String id) {

		Cursor cur = db.rawQuery("SELECT * " + "FROM album "
				+ "WHERE album_id = ?", new String[] { id });
		if (cur.getCount() == 0) {
			// doesnt exist
			cur.close();
			return false;
		} else {
			cur.close();
			return true;
		}

	}

	/**
	 * Writes the bookmark flag of ayat as a string into is_bookmark of the verse whose id is aid.
	 * The toast needs a Looper thread, such as the main thread.
	 */
	public void updatebookmark(int aid, Context context, Bookmarkitem ayat) {
	
		db.execSQL("UPDATE `quran_ayat` SET `is_bookmark`= ? WHERE id= ?;",
				new Object[] { String.valueOf(ayat.getIs_bookmark()),
						String.valueOf(aid) });

		Toast.makeText(context, "Updated successfully.", Toast.LENGTH_SHORT)
				.show();

	}

	/**
	 * All three strings are concatenated verbatim, so values must already be SQL literals. For
	 * example, Insert("t", "a,b", "1,'x'") runs INSERT INTO t (a,b) VALUES (1,'x').
	 */
	public void Insert(String Table, String NameColumns, String column_Values) {

		db.execSQL("INSERT INTO " + Table + " (" + NameColumns + ") VALUES ("
				+ column_Values + ")");
	}

	/**
	 * filds_values is the raw SET clause, such as "a=1, b='x'". ConditionValue is appended
	 * unquoted, so text values must carry their own quotes.
	 */
	public void Update(String Table, String filds_values,
			String ConditionField, String ConditionValue) {

		db.execSQL("UPDATE " + Table + " SET " + filds_values + " WHERE "
				+ ConditionField + " = " + ConditionValue);
	}

	/**
	 * Removes every row of the table but keeps the table itself.
	 */
	public void Delete(String Table) {

		db.execSQL("Delete from " + Table);
	}

	/**
	 * VACUUM rebuilds the database file to reclaim free pages. SQLite refuses it inside an open
	 * transaction.
	 */
	public void ComapactDatabase() {

		db.execSQL("VACUUM");
	}

	

}
