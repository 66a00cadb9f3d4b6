/*
 * Opens the app's SQLite database quran.db at version 1 and builds it the first time by running
 * the SQL statements in the quran.sql asset. createDataBase and openDataBase both just call
 * getWritableDatabase, and SQLiteOpenHelper runs onCreate when the database file does not exist
 * yet.
 */
package com.lorriria.Example.Database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DataBaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "quran.db";
	public static final String DATABASE_FILE = "quran.sql";
	private final Context myContext;

	public DataBaseHelper(Context context) {
		// Version 1, with an onUpgrade that does nothing, so raising the version would leave the
		// existing schema unchanged.
		super(context, DATABASE_NAME, null, 1);
		this.myContext = context;
	}

	// Creates the database from the bundled quran.sql the first time it is opened
	public void createDataBase() {
		getWritableDatabase();
	}

	public void openDataBase() throws SQLException {
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				myContext.getAssets().open(DATABASE_FILE), "UTF-8"))) {
			StringBuilder statement = new StringBuilder();
			String line;
			// A statement runs only when a line ends with ";", so a statement spread over several
			// lines builds up first. Text after the last such line is never run.
			while ((line = reader.readLine()) != null) {
				statement.append(line).append('\n');
				if (line.endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
		} catch (IOException e) {
			// android.database.SQLException is unchecked, so the open fails. onCreate runs inside
			// the helper's transaction, so no half-built database is kept.
			throw new SQLException("Cannot read " + DATABASE_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
