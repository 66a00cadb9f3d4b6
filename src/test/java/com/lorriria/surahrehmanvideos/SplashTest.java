/*
 * One check of the default launch: with offline called and settings untouched, Splash opens
 * MainScreen within three seconds of looper time. Its surah list then holds a single row,
 * Ar-Rahman.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.count;
import static com.lorriria.surahrehmanvideos.AppTesting.next;
import static com.lorriria.surahrehmanvideos.AppTesting.offline;
import static com.lorriria.surahrehmanvideos.AppTesting.row;
import static com.lorriria.surahrehmanvideos.AppTesting.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineSplashOpensMainScreenListingArRahman() {
        offline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the main looper clock three seconds, so delayed posts run without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = next(splash);
        assertEquals(MainScreen.class.getName(), intent.getComponent().getClassName());

        MainScreen main = Robolectric.buildActivity(MainScreen.class, intent).setup().get();
        // Exactly one row, where MultiSurahActivityTest gets two after storing two surahs.
        assertEquals(1, count(main, R.id.surah_recycler));
        assertEquals("Ar-Rahman", text(row(main, R.id.surah_recycler, 0), R.id.surah_name_english));
    }
}
