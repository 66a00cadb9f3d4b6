/*
 * Robolectric tests of the ayat screens: listing, highlighting, opening at a given ayah,
 * bookmarks, sharing, recitation download and playback, and the options menu. open builds
 * SurahAyatActivity for surah '55' and sets the static BookmarkAdapter.ayatexist to whether an
 * ayat number was given. background reads a row's colour, so a highlighted 0xffe5e5e5 row can be
 * told from a plain 0xffffffff one. The recitation tests register media for the expected file and
 * run an AppTesting.Server, stopped in finally even when an assertion fails.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.count;
import static com.lorriria.surahrehmanvideos.AppTesting.next;
import static com.lorriria.surahrehmanvideos.AppTesting.row;
import static com.lorriria.surahrehmanvideos.AppTesting.text;
import static com.lorriria.surahrehmanvideos.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.lorriria.Example.Adapter.BookmarkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTesting.PublicStorage.class)
public class SurahAyatActivityTest {

    /**
     * A null ayatno still puts the extra, as null, and leaves ayatexist false.
     */
    static SurahAyatActivity open(String ayatno) {
        Intent intent = new Intent().putExtra("surah", "55").putExtra("ayatno", ayatno);
        BookmarkAdapter.ayatexist = ayatno != null;
        return Robolectric.buildActivity(SurahAyatActivity.class, intent).setup().get();
    }

    static int background(View row) {
        // Throws ClassCastException if a row's background is not a ColorDrawable.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void listsAyatWithTransliterationAndTranslationAndHighlightsTheTapped() {
        SurahAyatActivity surah = open(null);
        // Surah 55 lists 78 rows, and only the start of the Arabic text is compared.
        assertEquals(78, count(surah, R.id.surah_ayat_recycler));
        View first = row(surah, R.id.surah_ayat_recycler, 0);
        assertTrue(text(first, R.id.ayat_name).startsWith("ٱلر"));
        assertEquals("Alrrahmanu", text(first, R.id.ayat_name_english));
        assertEquals("The Most Merciful", text(first, R.id.ayat_name_translation));
        row(surah, R.id.surah_ayat_recycler, 2).performClick();
        // Tapping row 2 gives it the grey highlight while row 0 stays white.
        assertEquals(0xffe5e5e5, background(row(surah, R.id.surah_ayat_recycler, 2)));
        assertEquals(0xffffffff, background(row(surah, R.id.surah_ayat_recycler, 0)));

        // The juz number travels as the String extra 'juz_no'. Juz 27 lists 79 rows.
        JuzAyatActivity juz = Robolectric.buildActivity(JuzAyatActivity.class, new Intent().putExtra("juz_no", "27")).setup().get();
        assertEquals(79, count(juz, R.id.juz_ayat_recycler));
        assertEquals("Taught the Qur'an", text(row(juz, R.id.juz_ayat_recycler, 2), R.id.ayat_name_translation));
    }

    @Test
    public void opensAtTheBookmarkedOrSajdahAyat() {
        // Ayah '29' lands on row index 28, because rows count from 0 and ayat from 1. That row is
        // highlighted, and ayatexist is false again afterwards.
        SurahAyatActivity surah = open("29");
        assertFalse(BookmarkAdapter.ayatexist);
        View ayat = row(surah, R.id.surah_ayat_recycler, 28);
        assertEquals("29", text(ayat, R.id.ayat_no));
        assertEquals(0xffe5e5e5, background(ayat));
    }

    @Test
    public void bookmarkAddsAndRemovesAndShareSendsTheAyat() {
        SurahAyatActivity surah = open(null);
        View ayat = row(surah, R.id.surah_ayat_recycler, 12);
        // Row index 12 is ayah 13. The long click comes before the click on that row's bookmark
        // view.
        ayat.performLongClick();
        ayat.findViewById(R.id.bookmark).performClick();
        assertEquals("Bookmarked!", ShadowToast.getTextOfLatestToast());
        // A new BookMArkActivity is built for each check, so it lists what is stored at that
        // moment.
        BookMArkActivity bookmarks = Robolectric.buildActivity(BookMArkActivity.class).setup().get();
        assertEquals(1, count(bookmarks, R.id.bookmark_recycler));
        assertEquals("13", text(row(bookmarks, R.id.bookmark_recycler, 0), R.id.ayat_no));

        // A second click on the same bookmark view removes the bookmark.
        ayat.findViewById(R.id.bookmark).performClick();
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(Robolectric.buildActivity(BookMArkActivity.class).setup().get(), R.id.bookmark_recycler));

        ayat.findViewById(R.id.share).performClick();
        Intent chooser = next(surah);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The full share text is the assertion message, so a failure prints it. It must hold the
        // translation and 'Surah Name: Ar-Rahman Verse: 13'.
        assertTrue(message, message.contains("So which of the favors of your Lord would you deny"));
        assertTrue(message, message.contains("Surah Name: Ar-Rahman Verse: 13"));
    }

    @Test
    public void recitationDownloadsOnceThenPlaysPausesAndEnds() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.getDataDirectory().getAbsolutePath() + "/.Quran"), "055_3.wav");
        // Registers 4000 ms of media for that path, so ShadowMediaPlayer can prepare and play it.
        // The 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AppTesting.Server server = new AppTesting.Server("app_version=1");
        SurahAyatActivity surah = open(null);
        try {
            row(surah, R.id.surah_ayat_recycler, 3).performClick();
            surah.findViewById(R.id.play).performClick();
            // The progress dialog is already showing right after the click, before the download
            // ends.
            assertTrue(surah.progressDialog.isShowing());
            waitFor(() -> surah.mediaPlayer != null);
        } finally {
            server.stop();
        }
        assertEquals("Downloading 100%", shadowOf(surah.progressDialog).getMessage().toString());
        assertFalse(surah.progressDialog.isShowing());
        assertEquals(32044, file.length());
        assertTrue(surah.mediaPlayer.isPlaying());
        surah.findViewById(R.id.play).performClick();
        // Each play click toggles the same player between paused and playing.
        assertFalse(surah.mediaPlayer.isPlaying());
        surah.findViewById(R.id.play).performClick();
        assertTrue(surah.mediaPlayer.isPlaying());

        // Five seconds of looper time exceeds the 4000 ms duration, so playback completes and the
        // row's highlight returns to white.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(surah.mediaPlayer.isPlaying());
        assertEquals(0xffffffff, background(row(surah, R.id.surah_ayat_recycler, 3)));

        // With reciter 1 selected, the next play ends in 'Download failed' with the progress
        // dialog dismissed.
        surah.reciter_spinner.setSelection(1);
        surah.findViewById(R.id.play).performClick();
        waitFor(() -> !surah.progressDialog.isShowing());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedWhileDownloadingKeepsTheFileAndPlaysNothing() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.getDataDirectory().getAbsolutePath() + "/.Quran"), "055_3.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AppTesting.Server server = new AppTesting.Server("app_version=1");
        // Built through a controller, with only the surah extra, so its lifecycle can be driven
        // mid-download.
        ActivityController<SurahAyatActivity> controller = Robolectric.buildActivity(SurahAyatActivity.class, new Intent().putExtra("surah", "55")).setup();
        SurahAyatActivity surah = controller.get();
        try {
            surah.findViewById(R.id.play).performClick();
            // Destroyed while downloading. The file must still appear, and a further second of
            // real time passes so any late dialog or player would exist before the checks.
            controller.pause().stop().destroy();
            waitFor(file::exists);
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            server.stop();
        }
        assertFalse(surah.progressDialog.isShowing());
        assertNull(surah.mediaPlayer);
    }

    @Test
    public void menuOpensBookmarksStopSignsAndDailyNotification() {
        SurahAyatActivity surah = open(null);
        // next is read after each menu click, so each assertion sees only that click's Intent.
        shadowOf(surah).clickMenuItem(R.id.action_bookmarks);
        assertEquals(BookMArkActivity.class.getName(), next(surah).getComponent().getClassName());
        shadowOf(surah).clickMenuItem(R.id.action_stop_signs);
        assertEquals(StopSignsActivity.class.getName(), next(surah).getComponent().getClassName());
        shadowOf(surah).clickMenuItem(R.id.action_notification);
        assertEquals(DailyNotification.class.getName(), next(surah).getComponent().getClassName());
    }
}
