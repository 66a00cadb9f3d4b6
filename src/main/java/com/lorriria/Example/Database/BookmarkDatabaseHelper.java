/*
 * Keeps bookmarked verses in a local SQLite table named favourite, made of an INTEGER id and five
 * TEXT columns, with no primary key or uniqueness rule on id. Rows go in through addFavourite and
 * come back out as Bookmarkitem objects from getFavourite. getFavouriteById tests whether an id is
 * present, and removeFavouriteById deletes it. getFavouriteById, removeFavouriteById and
 * getFavourite each open the writable database and close it before they return.
 */
package com.lorriria.Example.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorriria.Example.Item.Bookmarkitem;

import java.util.ArrayList;

public class BookmarkDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade, which discards every saved
	 * bookmark.
	 */
	public static final int DATABASE_VERSION = 1;
	public static final String KEY_ID = "id";
	public static final String KEY_AYAT_NO = "ayat_no";
	public static final String KEY_SURAH_ID = "surah_id";
	public static final String KEY_SURAH_NO = "surah_no";
	public static final String KEY_SURAH_NAME = "surah_name";
	public static final String KEY_SURAH_TRANSLITERATION = "quran_transliteration";
	public static final String DATABASE_NAME = "bookmarks_yasin.db";
	public static final String TABLE_FAVOURITE_NAME = "favourite";
	
	public BookmarkDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// id has no PRIMARY KEY or UNIQUE constraint, so the same id can be stored more than once.
		// Surah and ayat numbers are kept as TEXT.
		String CREATE_DICTIONARY_TABLE = "CREATE TABLE " + TABLE_FAVOURITE_NAME + "("
                + KEY_ID + " INTEGER," 
				+ KEY_SURAH_NO + " TEXT,"
                + KEY_SURAH_ID + " TEXT," 
                + KEY_AYAT_NO + " TEXT," 
                + KEY_SURAH_TRANSLITERATION + " TEXT,"
                + KEY_SURAH_NAME + " TEXT" + ")";
		
		db.execSQL(CREATE_DICTIONARY_TABLE);
	}
	

	/**
	 * Any version change drops the table and rebuilds it empty, so existing rows are lost instead
	 * of migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
	    db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);
	 
	    onCreate(db);
	    
	}
	
	
	/**
	 * Returns true as soon as a first matching row exists. The id string is bound against the
	 * INTEGER column, and SQLite applies the column's numeric affinity, so "7" matches a stored 7.
	 */
	public boolean getFavouriteById(String id) {

		
		boolean Exist=false;
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT id FROM favourite WHERE id=? ";
		Cursor cursor = db.rawQuery(selectQuery,new String[] {id});
		
		if (cursor.moveToFirst()) {
			Exist = true;		
			}
		cursor.close();
		db.close();

		return Exist;
	}
	
	/**
	 * Deletes every row carrying this id, including duplicates. An id with no rows changes
	 * nothing.
	 */
	public void removeFavouriteById(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String query = ("DELETE FROM " + TABLE_FAVOURITE_NAME + "  WHERE id = ?");
		db.execSQL(query, new Object[] {id});
		db.close();
	}
	/**
	 * Passes straight through to SQLiteDatabase.insert, which returns the new row id or -1 on
	 * failure. nullColumnHack only matters when cv is empty.
	 */
	public long addFavourite(String TABLE, ContentValues cv, String nullColumnHack) {
		SQLiteDatabase db = this.getWritableDatabase();

		long id = db.insert(TABLE, nullColumnHack, cv);
		
	    return id;

	}
	
	/**
	 * Returns every row, in the order SQLite yields them since there is no ORDER BY. An empty
	 * table gives an empty list.
	 */
	public ArrayList<Bookmarkitem> getFavourite() {
		ArrayList<Bookmarkitem> contactList = new ArrayList<Bookmarkitem>();

		SQLiteDatabase db = this.getWritableDatabase();

		String selectQuery = "SELECT *  FROM favourite";
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Bookmarkitem contact = new Bookmarkitem();
				contact.setId(cursor.getString(cursor
						.getColumnIndexOrThrow(KEY_ID)));
				contact.setSurah_number(cursor.getString(cursor
						.getColumnIndexOrThrow(KEY_SURAH_NO)));
				contact.setSurah_id(cursor.getString(cursor
						.getColumnIndexOrThrow(KEY_SURAH_ID)));
				contact.setSurah_ayat(cursor.getString(cursor
						.getColumnIndexOrThrow(KEY_AYAT_NO)));
				contact.setSurah_name(cursor.getString(cursor
						.getColumnIndexOrThrow(KEY_SURAH_NAME)));
				contact.setQuran_transliteration(cursor.getString(cursor
						.getColumnIndexOrThrow(KEY_SURAH_TRANSLITERATION)));

				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return contactList;
	}

}
