/*
 * Robolectric tests of the multi-surah home screen: how Splash reaches it, what its cards launch,
 * and which dialog the back press shows. setUp calls offline before every test, and PublicStorage
 * is installed as a shadow for the whole class. Each test builds real activities and clicks their
 * views. It then checks the Intents returned by next, the latest toast or dialog, and whether the
 * activity is finishing.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.context;
import static com.lorriria.surahrehmanvideos.AppTesting.count;
import static com.lorriria.surahrehmanvideos.AppTesting.next;
import static com.lorriria.surahrehmanvideos.AppTesting.offline;
import static com.lorriria.surahrehmanvideos.AppTesting.row;
import static com.lorriria.surahrehmanvideos.AppTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorriria.Example.Database.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import tvg.com.technoandy.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTesting.PublicStorage.class)
public class MultiSurahActivityTest {

    @Before
    public void setUp() {
        offline();
    }

    @Test
    public void splashOpensItWhenSettingsHoldSeveralSurahs() {
        // Settings row 15 is given two surahs, '55,1'. With that setting Splash must route to
        // MultiSurahActivity, where SplashTest, which leaves the row untouched, gets MainScreen.
        new DataManager(context()).Update("tbl_settings", "surah_count = '2', surah = '55,1'", "id", "15");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Moves the main looper clock forward three seconds, so work Splash posted with a delay of
        // up to that long runs before next is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = next(splash);
        assertEquals(MultiSurahActivity.class.getName(), intent.getComponent().getClassName());

        MultiSurahActivity home = Robolectric.buildActivity(MultiSurahActivity.class, intent).setup().get();
        assertEquals(2, count(home, R.id.multiple_surah_recycler));
        // Row 0 shows Al-Fatihah, and row 1 opens surah 55. The list therefore comes out as 1 then
        // 55, not in the '55,1' order of the setting.
        assertEquals("Al-Fatihah", text(row(home, R.id.multiple_surah_recycler, 0), R.id.surah_name_english));
        row(home, R.id.multiple_surah_recycler, 1).performClick();
        Intent surah = next(home);
        assertEquals(SurahAyatActivity.class.getName(), surah.getComponent().getClassName());
        // The surah number travels as the String extra "surah", not as an int.
        assertEquals("55", surah.getStringExtra("surah"));
    }

    @Test
    public void cardsShareRateAndOpenPrivacy() {
        MultiSurahActivity home = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        home.findViewById(R.id.crd_share_app).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text must end with the ?id= query naming this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.lorriria.surahrehmanvideos"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves. The rate card's market launch therefore fails, and its fallback toast
        // is checked. That toast text begins with a space.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.crd_rate_app).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // Turned off again before the privacy card, so that startActivity is simply recorded for
        // next to return.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        home.findViewById(R.id.crd_privacy_policy).performClick();
        Intent privacy = next(home);
        assertEquals(Privacy.class.getName(), privacy.getComponent().getClassName());
        Privacy policy = Robolectric.buildActivity(Privacy.class, privacy).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.privacy_text)).getText().toString().contains("advertising id"));
    }

    @Test
    public void backAsksBeforeExitingAndOffersPremiumFromTheFifthSession() {
        MultiSurahActivity home = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        // SESSION_NO is never saved in this part of the test, so back shows the exit dialog,
        // recognised by its rate button.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.btn_dialog_rate));
        exit.findViewById(R.id.btn_dialog_exit).performClick();
        // Clicking exit in that dialog is what finishes the activity.
        assertTrue(home.isFinishing());

        // Saving SESSION_NO as 5 in the 'surahrahman' preferences switches back to the premium
        // dialog. The new activity is built after the save, so the value is in place from its
        // creation.
        new PreferenceHelper(context(), "surahrahman").SaveInt("SESSION_NO", 5);
        MultiSurahActivity fifth = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        fifth.onBackPressed();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(premium.findViewById(R.id.btn_dialog_upgrade));
        // The premium dialog has no rate button. Showing it leaves the activity running until its
        // own exit button is clicked.
        assertNull(premium.findViewById(R.id.btn_dialog_rate));
        assertFalse(fifth.isFinishing());
        premium.findViewById(R.id.btn_dialog_exit).performClick();
        assertTrue(fifth.isFinishing());
    }
}
