/*
 * Robolectric tests of the app's exchange with its content server, a separate local Java process
 * on port 443 that is started per test from a properties data file and whose printed lines are
 * recorded. The tests check that the splash reports the device and takes the server's version,
 * that the home screen applies a server query and offers an update, that ad clicks are reported
 * until the user is blocked, and that with no server the app still reaches the main screen.
 * tearDown stops the server and resets the static Constants fields these flows change, so one test
 * does not leak into the next.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.context;
import static com.lorriria.surahrehmanvideos.AppTesting.next;
import static com.lorriria.surahrehmanvideos.AppTesting.row;
import static com.lorriria.surahrehmanvideos.AppTesting.text;
import static com.lorriria.surahrehmanvideos.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.lorriria.Example.Utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tvg.com.technoandy.Logger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTesting.PublicStorage.class)
public class ContentServerTest {
    AppTesting.Server server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        Constants.APPLICATIONVERSIONCODE = 0;
        Constants.APPVERSION = 0;
        Constants.SPLASH_AD_COUNT = 0;
    }

    /**
     * Counts recorded server lines containing the text, such as a script name or a request
     * parameter.
     */
    static long count(AppTesting.Server server, String text) {
        return server.recorded.stream().filter(line -> line.contains(text)).count();
    }

    @Test
    public void onlineStartReportsTheDeviceThenUpdatesFromTheServer() throws Exception {
        // The data file gives version 2 and one SQL query under query.2.1, renaming surah 55.
        server = new AppTesting.Server("app_version=2",
                "query.2.1=UPDATE quran_surah SET surah_name_english = 'Ar-Rahmaan' WHERE surah_no = 55");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits until the splash has taken version 2 from the server and posted the device exactly
        // once.
        waitFor(() -> Constants.APPLICATIONVERSIONCODE == 2 && count(server, "post_user_device.php") == 1);
        // The failure message prints every recorded line, so a wrong request shows what was
        // actually sent.
        assertTrue(server.recorded.toString(), count(server, "app_id=15") == 1 && count(server, "app_version=1.0") == 1);
        assertNotNull(next(splash));

        MultiSurahActivity home = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        // With the server at version 2, the home screen shows an Update Available dialog.
        assertEquals("Update Available", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        // Waits until the home screen stores version 2 in its preferences.
        waitFor(() -> "2".equals(home.preferences.getString("version", null)));
        // A fresh home screen reads the list again, so its first row shows the name the query
        // wrote.
        MultiSurahActivity restarted = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        assertEquals("Ar-Rahmaan", text(row(restarted, R.id.multiple_surah_recycler, 0), R.id.surah_name_english));
    }

    @Test
    public void adClicksAreReportedUntilTheUserIsBlocked() throws Exception {
        server = new AppTesting.Server("app_version=1");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The interstitial is read from the splash's private field so that its listener can be
        // driven directly.
        InterstitialAd ad = ReflectionHelpers.getField(splash, "interstitialAd");
        for (int i = 0; i < 4; i++) {
            ad.getAdListener().onAdClicked();
        }
        // Each of the four clicks must be reported, and exactly one report must carry
        // status=BLOCKED.
        waitFor(() -> count(server, "activity=SPLASH_INTERSTITAL_ADMOB") == 4 && count(server, "status=BLOCKED") == 1);
        assertEquals("BLOCKED", new Logger(context(), context().getString(R.string.app_name), "QURANAPP").RETURNADSTATUS());

        // Once the user is blocked, a new splash goes straight to MainScreen.
        Splash blocked = Robolectric.buildActivity(Splash.class).setup().get();
        Intent main = next(blocked);
        assertEquals(MainScreen.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void serverDownStillOpensTheMainScreen() {
        // No server is started here, so every request fails.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> splash.isFinishing());
        assertEquals(MainScreen.class.getName(), next(splash).getComponent().getClassName());
        MultiSurahActivity home = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        // Gives the home screen two seconds of looper time to fail its server calls, then checks
        // that it stayed open.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(home.isFinishing());
    }
}
