/*
 * Robolectric tests of the remove-ads purchase and the interstitial ad paths. Billing on this
 * classpath owns nothing until BillingClient.markOwned is called for a sku, and it delivers its
 * results by posting to the main looper. The Facebook InterstitialAd shown here never loads and
 * reports a network error instead. Purchase state is read back from the 'advertise' key of the
 * 'surahrahman' preferences. tearDown restores the static Constants ad settings so one test's
 * values don't carry into the next.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.context;
import static com.lorriria.surahrehmanvideos.AppTesting.next;
import static com.lorriria.surahrehmanvideos.AppTesting.row;
import static com.lorriria.surahrehmanvideos.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Utils.Constants;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTesting.PublicStorage.class)
public class PurchaseAndAdsTest {
    SharedPreferences preferences;

    @Before
    public void setUp() {
        // Mode 0 is MODE_PRIVATE. This is the same file in which the app records 'advertise'.
        preferences = context().getSharedPreferences("surahrahman", 0);
    }

    @After
    public void tearDown() {
        // These Constants are static and are set directly by tests, so each one is put back to
        // "off", 0 or false after every test.
        Constants.INTERSTITIALAD = "off";
        Constants.INTERSTITIALADCLCIK = 0;
        Constants.AD_COUNT = 0;
        Constants.ADCLOSED = 0;
        Constants.SHOWDIALOG = false;
    }

    @Test
    public void removeAdsStaysUnpaidUntilTheStoreOwnsIt() {
        MultiSurahActivity home = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        // Before markOwned, the purchase flow ends with USER_CANCELED. After idling runs that
        // posted callback, 'advertise' is still absent.
        home.findViewById(R.id.crd_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(preferences.getString("advertise", null));

        // Once 'surahrehmanvideosrs' is owned, the same click ends with OK and the app stores
        // advertise = 'no'.
        BillingClient.markOwned(context(), "surahrehmanvideosrs");
        home.findViewById(R.id.crd_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", preferences.getString("advertise", null));
        // A fresh activity reads 'no' and hides the purchase card.
        MultiSurahActivity paid = Robolectric.buildActivity(MultiSurahActivity.class).setup().get();
        assertEquals(View.GONE, paid.findViewById(R.id.crd_purchase).getVisibility());
    }

    @Test
    public void splashFindsTheOwnedPurchaseThenSkipsTheAd() {
        BillingClient.markOwned(context(), "surahrehmanvideosrs");
        Robolectric.buildActivity(Splash.class).setup();
        // Idling lets the posted connection and purchase callbacks run. After that, Splash has
        // recorded the owned purchase as advertise = 'no'.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", preferences.getString("advertise", null));

        Splash paid = Robolectric.buildActivity(Splash.class).setup().get();
        // This second Splash sees 'no' and has started MainScreen without any looper idling.
        assertEquals(MainScreen.class.getName(), next(paid).getComponent().getClassName());
        // The private field interstitialAd is read by reflection. A paid start must leave its
        // AdMob listener unset.
        assertNull(((InterstitialAd) ReflectionHelpers.getField(paid, "interstitialAd")).getAdListener());
    }

    @Test
    public void splashReachesTheMainScreenWhateverTheAdNetwork() {
        // Each value is written to settings row 15 before a fresh Splash is built. For 'facebook',
        // the load reports a network error, so that case exercises the failed-load path. The
        // network name is the assertion message, so a failure names the value that broke.
        for (String network : new String[] {"admob", "facebook", "off"}) {
            new DataManager(context()).Update("tbl_settings", "interstitial_ad = '" + network + "'", "id", "15");
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            waitFor(splash::isFinishing);
            assertEquals(network, MainScreen.class.getName(), next(splash).getComponent().getClassName());
        }
    }

    @Test
    public void listTapsOpenTheirScreenWhenNoAdIsLoaded() {
        // A click threshold of 1 with a network set, and no ad loaded, so each tap must fall
        // through to opening its screen directly.
        Constants.INTERSTITIALADCLCIK = 1;
        Constants.INTERSTITIALAD = "admob";
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        row(main, R.id.surah_recycler, 0).performClick();
        assertEquals(SurahAyatActivity.class.getName(), next(main).getComponent().getClassName());

        Constants.INTERSTITIALAD = "facebook";
        // A new MainScreen is built after the static network changes to 'facebook', this time
        // tapping the juz list.
        main = Robolectric.buildActivity(MainScreen.class).setup().get();
        row(main, R.id.juz_recycler, 0).performClick();
        assertEquals(JuzAyatActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void surahTapWithTheNetworkBackAfterAnOfflineStartOpensTheSurah() {
        Constants.INTERSTITIALADCLCIK = 1;
        Constants.INTERSTITIALAD = "admob";
        // Offline while MainScreen is created, then online before the tap, so the click sees a
        // network that creation did not.
        AppTesting.offline();
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        AppTesting.online();
        row(main, R.id.surah_recycler, 0).performClick();
        assertEquals(SurahAyatActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void splashBackFromItsShownAdLoadsNoSecondAd() {
        new DataManager(context()).Update("tbl_settings", "interstitial_ad = 'facebook'", "id", "15");
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        com.facebook.ads.InterstitialAd ad = ReflectionHelpers.getField(controller.get(), "interstitialAdfb");
        InterstitialAdListener listener = ReflectionHelpers.getField(ad, "adListener");
        // The listener is pulled from the ad by reflection and onAdLoaded is called by hand, since
        // loadAd here only reports an error.
        listener.onAdLoaded(ad);
        controller.pause().resume();
        // Pausing and resuming must keep the very same ad object, so no second ad is built while
        // this one is up.
        assertSame(ad, ReflectionHelpers.getField(controller.get(), "interstitialAdfb"));
        listener.onInterstitialDismissed(ad);
        // Dismissing the ad then leads Splash on to MainScreen.
        assertEquals(MainScreen.class.getName(), next(controller.get()).getComponent().getClassName());
    }

    @Test
    public void premiumDialogAfterThreeClosedAds() {
        ActivityController<MultiSurahActivity> controller = Robolectric.buildActivity(MultiSurahActivity.class).setup();
        InterstitialAd ad = controller.get().interstitialAd;
        // Closing TOTALADCLOSE ads and then resuming shows the premium dialog, identified by its
        // cancel button.
        for (int i = 0; i < Constants.TOTALADCLOSE; i++) {
            ad.getAdListener().onAdClosed();
        }
        controller.pause().resume();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
    }

    @Test
    public void openedPushWithQuranIdShowsNotificationToast() throws Exception {
        // The activity is set up first, so whatever it registers with OneSignal is in place before
        // the open is delivered.
        Robolectric.buildActivity(MultiSurahActivity.class).setup();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        // An opened notification whose additionalData carries quran_id "55" must end in a
        // 'Notification' toast.
        result.notification.payload.additionalData = new JSONObject().put("quran_id", "55");
        OneSignal.notificationOpened(result);
        assertEquals("Notification", ShadowToast.getTextOfLatestToast());
    }
}
