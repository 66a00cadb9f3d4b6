/*
 * Robolectric tests of the main screen and the bundled quran database. They check the four tabs
 * and the search over the surah and juz lists. They check that each tab's rows start the ayat
 * screens with the right extras, storing a bookmark first so the bookmark tab has a row. They also
 * check that every DataManager query closes its cursor and that the stop signs screen lists the
 * database's signs. row lays a list out before reading one of its rows, and count reads the
 * adapter's size.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.context;
import static com.lorriria.surahrehmanvideos.AppTesting.count;
import static com.lorriria.surahrehmanvideos.AppTesting.next;
import static com.lorriria.surahrehmanvideos.AppTesting.row;
import static com.lorriria.surahrehmanvideos.AppTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lorriria.Example.Database.BookmarkDatabaseHelper;
import com.lorriria.Example.Database.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsAndSearchByEnglishName() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Four pages, the last titled Bookmarks.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Bookmarks", pager.getAdapter().getPageTitle(3));

        // Each tab's search box is reached through its list's parent, since every tab uses the
        // same search id.
        EditText surahSearch = ((android.view.View) main.findViewById(R.id.surah_recycler).getParent()).findViewById(R.id.search);
        surahSearch.setText("waqia");
        // waqia must match no surah and rahman one, and clearing the text must still leave one
        // row.
        assertEquals(0, count(main, R.id.surah_recycler));
        surahSearch.setText("rahman");
        assertEquals(1, count(main, R.id.surah_recycler));
        surahSearch.setText("");
        assertEquals(1, count(main, R.id.surah_recycler));

        EditText juzSearch = ((android.view.View) main.findViewById(R.id.juz_recycler).getParent()).findViewById(R.id.search);
        // Alrrusulu must match exactly one juz, juz 3.
        juzSearch.setText("Alrrusulu");
        assertEquals(1, count(main, R.id.juz_recycler));
        assertEquals("3", text(row(main, R.id.juz_recycler, 0), R.id.juz_no));
        juzSearch.setText("");
        // Clearing the juz search restores all 30 juz.
        assertEquals(30, count(main, R.id.juz_recycler));
    }

    @Test
    public void rowsOpenTheirAyat() {
        ContentValues bookmark = new ContentValues();
        bookmark.put("id", "4930");
        bookmark.put("surah_id", "55");
        bookmark.put("surah_no", "55");
        bookmark.put("ayat_no", "29");
        bookmark.put("surah_name", "Ar-Rahman");
        // Stores a bookmark for surah 55 ayat 29, so the bookmark tab has a row to click.
        new BookmarkDatabaseHelper(context()).addFavourite("favourite", bookmark, null);
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();

        row(main, R.id.surah_recycler, 0).performClick();
        Intent surah = next(main);
        assertEquals(SurahAyatActivity.class.getName(), surah.getComponent().getClassName());
        assertEquals("55", surah.getStringExtra("surah"));

        // Row 26 carries juz 27, because positions are zero-based and the extra holds the juz
        // number.
        row(main, R.id.juz_recycler, 26).performClick();
        Intent juz = next(main);
        assertEquals(JuzAyatActivity.class.getName(), juz.getComponent().getClassName());
        assertEquals("27", juz.getStringExtra("juz_no"));

        row(main, R.id.sajdah_recycler, 0).performClick();
        Intent sajdah = next(main);
        // The first sajdah row opens surah 7 at ayat 206.
        assertEquals("7", sajdah.getStringExtra("surah"));
        assertEquals("206", sajdah.getStringExtra("ayatno"));

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Runs pending main-thread work so the bookmark page is built before its row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A bookmark opens SurahAyatActivity with both the surah and the ayat number.
        row(main, R.id.bookmark_recycler, 0).performClick();
        Intent bookmarked = next(main);
        assertEquals(SurahAyatActivity.class.getName(), bookmarked.getComponent().getClassName());
        assertEquals("55", bookmarked.getStringExtra("surah"));
        assertEquals("29", bookmarked.getStringExtra("ayatno"));
    }

    @Test
    public void databaseQueriesCloseTheirCursors() {
        DataManager dm = new DataManager(context());
        List<Cursor> cursors = new ArrayList<>();
        // Swaps DataManager's private db for one opened with a cursor factory that records every
        // cursor created.
        ReflectionHelpers.setField(dm, "db", SQLiteDatabase.openDatabase(context().getDatabasePath("quran.db").getPath(), (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READWRITE));
        // Twelve calls follow, each expected to open exactly one cursor.
        dm.Surah("55");
        dm.SurahExist("55");
        dm.SurahExist("1");
        dm.Juz();
        dm.Sajdah();
        dm.SurahAyat();
        dm.Ayat("surah_number", "55", "22");
        dm.SURAHReciters();
        dm.Reciters();
        dm.StopSigns();
        dm.Settings();
        dm.ReciterExist("1");
        // Twelve cursors for twelve calls, and each must be closed once its call returns.
        assertEquals(12, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void stopSignsListedFromTheDatabase() {
        StopSignsActivity signs = Robolectric.buildActivity(StopSignsActivity.class).setup().get();
        // Nine stop signs are listed, and the second row's title is checked.
        assertEquals(9, count(signs, R.id.stopsigns_recycler));
        assertEquals("Waqf Lazim: stopping is required", text(row(signs, R.id.stopsigns_recycler, 1), R.id.title));
    }
}
