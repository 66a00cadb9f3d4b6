/*
 * Shows a list of surahs from a local database and, when one is tapped, opens SurahAyatActivity
 * for it, sometimes behind an interstitial ad. onCreate sets up the database, preferences,
 * OneSignal, in-app billing and the list, then chains two AsyncTasks: getUpdate reads a remote
 * version string and, if it differs from the stored "version" preference, Update downloads SQL
 * statements, runs them and stores the new version. The "advertise" value ("yes" or "no"), kept in
 * the "surahrahman" preferences and set to "no" when a purchase of ITEM_SKU is reported, decides
 * whether ads, the purchase card and the premium exit dialog are used. Static counters in
 * Constants (AD_COUNT, ADCLOSED, SHOWDIALOG, MAIN_AD_COUNT) carry state across taps, ad closes and
 * screens. currentposition and clicked must be set before an ad closes so that the close callback
 * opens the right surah and later taps are ignored.
 */
package com.lorriria.surahrehmanvideos;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.lorriria.Example.Adapter.MultiSurahAdapter;
import com.lorriria.Example.Database.DataBaseHelper;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.Settings;
import com.lorriria.Example.Item.SurahItem;
import com.lorriria.Example.Utils.Constants;
import com.lorriria.Example.Utils.ItemClickListener;
import com.lorriria.Example.Utils.JsonUtils;
import com.lorriria.Example.Utils.PurchaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tvg.com.technoandy.Logger;
import tvg.com.technoandy.PreferenceHelper;

/**
 * Acts as the ItemClickListener of MultiSurahAdapter, so list taps arrive in onClick(View, int).
 */
public class MultiSurahActivity extends AppCompatActivity implements ItemClickListener {


    /**
     * Read once from the "SESSION_NO" preference in onCreate. onBackPressed compares it with 5,
     * and nothing in this class increments it.
     */
    int SessionNumber = 0;


    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the request
     * made in onCreate.
     */
    final int PERMISSION_ALL = 1;
    /**
     * Requested together in onCreate, and only when hasPermissions finds at least one of them not
     * yet granted.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS};

    RecyclerView multiple_surah_recycler;
    MultiSurahAdapter adapter;
    LinearLayout crd_share_app, crd_rate_app, crd_privacy_policy, crd_purchase;
    DataManager dm;
    TextView multi_surah_name;
    ArrayList<SurahItem> data;
    InterstitialAd interstitialAd;
    Dialog myDialog;


    DataBaseHelper myDbHelper;
    SQLiteDatabase db;


    /**
     * Opened on the "surahrahman" file and holds the "version" and "advertise" keys. The editor
     * field is only used by Update to save the version.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    public String prefsName = "QuranApp";

    Calendar mcurrentTime;

    AlarmManager alarmManager;
    int VERSIONCODE;
    Settings settings;
    PreferenceHelper preferenceHelper;

    Logger logger;
    String STATUS;
    /**
     * Index into data, saved when an interstitial is shown. The ad close callbacks use it to open
     * the surah the user tapped.
     */
    public int currentposition;

    /**
     * Set to true once a tap has been handled and reset in onResume, so only the first tap counts
     * until this screen comes back.
     */
    boolean clicked = false;
    InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd interstitialAdfb;

    /**
     * Either "yes" (ads and the upsell are shown) or "no" (the item has been bought). It is
     * compared with plain equals, so it must not be null when taps, back presses or the premium
     * dialog run.
     */
    String advertise;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registers the notification-open handler before any layout work, so taps on notifications
        // are delivered to this activity's handler.
        OneSignal.startInit(this).setNotificationOpenedHandler(new ExampleNotificationOpenedHandler()).init();


        setContentView(R.layout.activity_multi_surah);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dm = new DataManager(this);

        multiple_surah_recycler = findViewById(R.id.multiple_surah_recycler);
        crd_share_app = findViewById(R.id.crd_share_app);
        crd_rate_app = findViewById(R.id.crd_rate_app);
        crd_privacy_policy = findViewById(R.id.crd_privacy_policy);
        crd_purchase = findViewById(R.id.crd_purchase);
        multi_surah_name = findViewById(R.id.multi_surah_name);

        // The header title is a fixed string and does not depend on settings.getSURAH().
        multi_surah_name.setText("سورة ٱلرَّحْمَٰن");
        // The listener's onServiceConnected queries owned items, and those results arrive
        // asynchronously. advertise may therefore change to "no" after the purchase card's
        // visibility has already been decided below.
        purchaseHelper = new PurchaseHelper(MultiSurahActivity.this, getPurchaseHelperListener());

        preferenceHelper = new PreferenceHelper(this, "surahrahman");
        // Settings supplies the ad provider name, the ad unit id, the tap interval, the ad-view
        // limit and the key used by fetchData. It must be loaded before fetchData and loadad run.
        settings = dm.Settings();
        SessionNumber = preferenceHelper.GetInt("SESSION_NO",0);
        alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        mcurrentTime = Calendar.getInstance();
        logger = new Logger(MultiSurahActivity.this, getString(R.string.app_name), "QURANAPP");
        try {
            // If the lookup fails, VERSIONCODE stays 0, and any positive
            // Constants.APPLICATIONVERSIONCODE will then bring up the upgrade prompt.
            VERSIONCODE = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (JsonUtils.isNetworkAvailable(MultiSurahActivity.this)) {
            // Prompts only when the known code is strictly greater. For example, 12 against an
            // installed 10 shows Upgrade, while 10 against 10 does not.
            if (Constants.APPLICATIONVERSIONCODE > VERSIONCODE) {
                Upgrade();
            }
        }
        myDbHelper = new DataBaseHelper(this);
        // createDataBase has to run before openDataBase. A failed open is only printed, and the
        // code carries on to getReadableDatabase.
        myDbHelper.createDataBase();
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        // The db handle kept here is the one that Update later runs the downloaded statements on.
        db = myDbHelper.getReadableDatabase();

        myDialog = new Dialog(this);
        data = new ArrayList<>();

        preferences = getSharedPreferences("surahrahman", MODE_PRIVATE);
        // Falls back to "1" when no update has been saved yet. It is both the value compared with
        // the server version and the suffix of the updates URL.
        versionpresent = preferences.getString("version", "1");


        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }


        // Starts the two-step update chain. getUpdate's onPostExecute starts Update when the
        // versions differ.
        if (JsonUtils.isNetworkAvailable(MultiSurahActivity.this)) {
            getUpdate u = new getUpdate();
            u.execute(Constants.APP_VERSION_URL);
        }


        // Any stored value is kept as it is. Only a missing key becomes "yes", so a device without
        // a saved purchase starts with ads.
        if(preferences.getString("advertise",null)!=null){
            advertise = preferences.getString("advertise",null);
            Log.d("advertise",""+advertise);
        }else {
            advertise = "yes";
        }

        // The path is the public external storage root plus the data directory path plus
        // "/.Quran". mkdirs also returns false when the folder already exists, and that result is
        // not checked.
        File path = Environment.getExternalStoragePublicDirectory(Environment.getDataDirectory().getAbsolutePath() + "/.Quran");
        path.mkdirs();


        // The purchase card is hidden only from the stored preference at start-up. A purchase
        // reported later in this session leaves it visible until the next onCreate.
        if(advertise.equals("no")){

            crd_purchase.setVisibility(View.GONE);


        }




        crd_privacy_policy.setOnClickListener(v -> startActivity(new Intent(MultiSurahActivity.this, Privacy.class)));

        crd_rate_app.setOnClickListener(v -> {
            //generate the intent with uri as play store with our applications unique id.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                //use the intent to redirect to the play store on user device
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //when the google play store is not installed on user's device, just tell the user
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        });

        crd_share_app.setOnClickListener(v -> {
            // Builds the share text from the package name, so the same link works for any build of
            // the app.
            String shareBody = "Download The Application: https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            // The chooser is started with FLAG_ACTIVITY_NEW_TASK, so the target app opens in its
            // own task.
            startActivity(Intent.createChooser(sharingIntent, "Send Using").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        });

        crd_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the Play Billing flow for the one in-app product. The result comes back
                // through onPurchasesUpdated in getPurchaseHelperListener.
                purchaseHelper.launchBillingFLow("inapp", ITEM_SKU);

            }
        });


        multiple_surah_recycler.setLayoutManager(new LinearLayoutManager(this));
        // This vertical, non-reversed manager replaces the one set on the line above.
        multiple_surah_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Runs last, because it needs settings and the opened database from earlier in onCreate.
        fetchData();

    }


    /**
     * Handles taps on OneSignal notifications. It only reacts to payloads that carry extra data.
     */
    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        // This fires when a notification is opened by tapping on it.
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = result.notification.payload.additionalData;
            String customKey;

            if (data != null) {
                // optString with a null fallback gives null when "quran_id" is absent, so the
                // toast appears only for payloads that contain that key.
                customKey = data.optString("quran_id", null);
                data.optString("external_link", null);


                if (customKey != null) {

                    Toast.makeText(MultiSurahActivity.this,"Notification",Toast.LENGTH_SHORT).show();


                }


            }


        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // SHOWDIALOG is raised by the ad close callbacks after TOTALADCLOSE closes. It is cleared
        // right after PremiumDialog is shown, so the dialog appears once each time the threshold
        // is reached.
        if (Constants.SHOWDIALOG){
            PremiumDialog();
            Constants.SHOWDIALOG = false;

        }

        // A new interstitial is built on every resume while online, replacing the previous ad
        // object, so an ad is usually loaded again after the one just shown.
        if(JsonUtils.isNetworkAvailable(MultiSurahActivity.this)) {
            loadad();
        }
        // Re-enables list taps once the user is back on this screen, for example after returning
        // from SurahAyatActivity.
        clicked=false;

    }

    /**
     * Creates and starts loading a new interstitial for the provider named by
     * settings.getINTERSTITIALAD(). A name other than "admob" or "facebook" loads nothing and
     * leaves any earlier ad objects in place. Navigation after an ad happens in the listener's
     * close callback, not in onClick.
     */
    public  void loadad(){

        if(settings.getINTERSTITIALAD().equals("admob")) {
            interstitialAd = new InterstitialAd(this);
            // The AdMob unit id comes from settings, while the Facebook branch below takes its
            // placement id from Constants.
            interstitialAd.setAdUnitId(settings.getINTERSTITIALLISTINGADMOBID());

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdClosed() {
                    // Opens the surah at currentposition, which onClick set when it called show().
                    // data must still hold the list that was tapped.
                    Intent i = new Intent(MultiSurahActivity.this, SurahAyatActivity.class);
                    i.putExtra("surah", String.valueOf(data.get(currentposition).getSurah_id()));
                    i.putExtra("surah_number", String.valueOf(data.get(currentposition).getSurah_no()));
                    startActivity(i);
                    // Counts ad closes across screens. For example, with TOTALADCLOSE = 3 the
                    // third close sets SHOWDIALOG and resets the count to 0, and the next onResume
                    // then shows PremiumDialog.
                    Constants.ADCLOSED++;
                    if (Constants.ADCLOSED >= Constants.TOTALADCLOSE){
                        Constants.SHOWDIALOG = true;
                        Constants.ADCLOSED = 0;
                    }

                }




                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Logs each ad click and increments MAIN_AD_COUNT. Once the count reaches
                    // settings.getTOTALADVIEWS(), the logger also records the status "BLOCKED".
                    logger.LOGACTIVITY(Constants.POST_USERSTATUS, "SURAH_INTERSTITAL_ADMOB");
                    Constants.MAIN_AD_COUNT++;
                    if (Constants.MAIN_AD_COUNT >= settings.getTOTALADVIEWS()) {
                        logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                    }
                }
            });
        }
        else if(settings.getINTERSTITIALAD().equals("facebook")){

            // Facebook placement id taken from Constants.INTERSTITIALSPLASHFBID, not from
            // settings.
            interstitialAdfb = new com.facebook.ads.InterstitialAd(MultiSurahActivity.this, Constants.INTERSTITIALSPLASHFBID);
            interstitialAdfb.loadAd();
            interstitialAdfb.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Same navigation and close counting as the AdMob onAdClosed path, so both
                    // providers behave the same after an ad is dismissed.
                    Intent i = new Intent(MultiSurahActivity.this, SurahAyatActivity.class);
                    i.putExtra("surah", String.valueOf(data.get(currentposition).getSurah_id()));
                    i.putExtra("surah_number", String.valueOf(data.get(currentposition).getSurah_no()));
                    startActivity(i);
                    Constants.ADCLOSED++;
                    if (Constants.ADCLOSED >= Constants.TOTALADCLOSE){
                        Constants.SHOWDIALOG = true;
                        Constants.ADCLOSED = 0;
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    logger.LOGACTIVITY(Constants.POST_USERSTATUS, "SURAH_INTERSTITAL_FACEBOOK");
                    // Shares MAIN_AD_COUNT with the AdMob click handler, so clicks on either
                    // provider count toward the same limit.
                    Constants.MAIN_AD_COUNT++;
                    if (Constants.MAIN_AD_COUNT >= settings.getTOTALADVIEWS()) {
                        logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
        }


    }

    private void fetchData() {

        // Replaces data with the list returned for settings.getSURAH(). Both the adapter and the
        // ad callbacks index into this list by position.
        data = dm.Surah(settings.getSURAH());
        adapter = new MultiSurahAdapter(this, data);


        multiple_surah_recycler.setAdapter(adapter);

        // Registers this activity as the tap listener, which routes list taps to onClick(View,
        // int).
        adapter.setClickListener(this);

    }
    /**
     * Holds the version last saved in preferences. It is set in onCreate before getUpdate can
     * compare against it.
     */
    String versionpresent;

    /**
     * Holds the server version found by getUpdate. Update later writes it to preferences, so it
     * must be set before Update finishes.
     */
    String version;

    /**
     * Fetches the version document and reads "app_version" from the first element of its
     * "QURANAPP" array only.
     */
    private class getUpdate extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. onPostExecute, which compares versions and starts Update,
            // runs back on the main thread.
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty response leaves version unchanged (null on first use), so the check
            // below then starts no update.
            if (result != null && result.length() != 0) {
                JSONArray jsonArray = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonArray = jsonObject.getJSONArray("QURANAPP");
                    JSONObject c = jsonArray.getJSONObject(0);
                    version = c.getString("app_version");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            // Any string difference triggers an update, not only a higher version. For example,
            // stored "1" and server "3" fetches QUERY_UPDATES_URL + "1".
            if (version != null && !versionpresent.equals(version)) {
                if (JsonUtils.isNetworkAvailable(MultiSurahActivity.this)) {
                    Update u = new Update();
                    u.execute(Constants.QUERY_UPDATES_URL + versionpresent);
                } else {
                    Toast.makeText(MultiSurahActivity.this, "No Network Connection for Downloading Updates", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Downloads the statements for moving from versionpresent to the server version, runs them in
     * array order on db, and then saves the new version.
     */
    private class Update extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            return JsonUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && result.length() != 0) {
                JSONArray jsonArray = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonArray = jsonObject.getJSONArray("QURANAPP");
                    // Each element's "query" string is run as one statement through execSQL, in
                    // the order the server lists them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        query = c.getString("query");
                        db.execSQL(query);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }


            } else {
                return;
            }
            // Saving the version only after every statement has run is what stops the same update
            // from being fetched again on the next start.
            editor = preferences.edit();
            editor.putString("version", version);
            editor.apply();
            editor.commit();
        }
    }

    /***IN APP PURCHASE**/
    PurchaseHelper purchaseHelper;
    /**
     * Holds the statement currently being run by Update. After a successful run it holds the last
     * one.
     */
    String query;
    /**
     * Product id passed to the billing flow and matched against reported purchases.
     */
    static final String ITEM_SKU = "surahrehmanvideosrs";

    /**
     * Bridges billing events to the advertise flag. Connecting to the service triggers a query of
     * owned "inapp" items, and both that answer and new purchases are checked for ITEM_SKU.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {

        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                // Asks for items the account already owns, so a purchase made earlier or on
                // another install also switches ads off.
                purchaseHelper.getPurchasedItems("inapp");

            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // A null list and purchases of other products change nothing. Nothing here sets
                // advertise back to "yes".
                if (null != purchases) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getSku().equals(ITEM_SKU)) {
                            // Updates the in-memory flag at once for this session and persists it
                            // as "no" so that onCreate reads it on later launches.
                            advertise = "no";
                            SharedPreferences.Editor editor = MultiSurahActivity.this.getSharedPreferences("surahrahman", Context.MODE_PRIVATE).edit();
                            editor.putString("advertise", "" + advertise);
                            editor.apply();
                            editor.commit();
                        }
                    }
                }

            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

                // Handles purchases made through launchBillingFLow. responseCode is not examined;
                // only a matching product id in the list counts.
                if (null != purchases) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getSku().equals(ITEM_SKU)) {
                            advertise = "no";
                            SharedPreferences.Editor editor = MultiSurahActivity.this.getSharedPreferences("surahrahman", Context.MODE_PRIVATE).edit();
                            editor.putString("advertise", "" + advertise);
                            editor.apply();
                            editor.commit();
                        }
                    }
                }


            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                //handle sku details.
            }
        };

    }

    /**
     * function for surah list item click
     **/
    @Override
    public void onClick(View view, int position) {

        // Only the first tap after onResume is handled. Ads are considered only while online and
        // when advertise is "yes"; every other path opens SurahAyatActivity directly.
        if(clicked == false) {
            if (JsonUtils.isNetworkAvailable(MultiSurahActivity.this)) {
                if(advertise.equals("yes")) {
                    // AD_COUNT is static, so taps are counted across screens. With an interval of
                    // 3, taps 1 and 2 open the surah directly, and tap 3 resets the count to 0 and
                    // may show an ad.
                    Constants.AD_COUNT++;
                    if (Constants.AD_COUNT == settings.getINTERSTITIALADCLCIK()) {
                        Constants.AD_COUNT = 0;
                        // The ad branches run only when the logger reports "ACTIVE". A "BLOCKED"
                        // status opens the surah without an ad.
                        STATUS = logger.RETURNADSTATUS();
                        if (STATUS.equals("ACTIVE")) {
                            if (settings.getINTERSTITIALAD().equals("admob")) {
                                //admob
                                if (interstitialAd != null && interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                    // Saved when the ad is shown. The activity then opens from the
                                    // ad's close callback, which happens later, so the value is
                                    // already set when it is read.
                                    currentposition = position;
                                } else {
                                    // Runs when no ad is loaded yet. The tap count has already
                                    // been reset, so this turn's ad is skipped rather than
                                    // postponed.
                                    Intent i = new Intent(this, SurahAyatActivity.class);
                                    i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                                    i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                                    startActivity(i);
                                }
                            } else if (settings.getINTERSTITIALAD().equals("facebook")) {

                                if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                    interstitialAdfb.show();
                                    currentposition = position;
                                } else {
                                    Intent i = new Intent(this, SurahAyatActivity.class);
                                    i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                                    i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                                    startActivity(i);
                                }
                            } else if (settings.getINTERSTITIALAD().equals("off")) {
                                Intent i = new Intent(this, SurahAyatActivity.class);
                                i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                                i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                                startActivity(i);
                            } else {
                                Intent i = new Intent(this, SurahAyatActivity.class);
                                i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                                i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                                startActivity(i);
                            }
                        } else if (STATUS.equals("BLOCKED")) {
                            Intent i = new Intent(this, SurahAyatActivity.class);
                            i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                            i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                            startActivity(i);

                        }

                    } else {
                        Intent i = new Intent(this, SurahAyatActivity.class);
                        i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                        i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                        startActivity(i);
                    }
                }else {
                    Intent i = new Intent(this, SurahAyatActivity.class);
                    i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                    i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(this, SurahAyatActivity.class);
                i.putExtra("surah", String.valueOf(data.get(position).getSurah_id()));
                i.putExtra("surah_number", String.valueOf(data.get(position).getSurah_no()));
                startActivity(i);
            }
            // Set after every branch, so further taps before this screen resumes are ignored, even
            // while an ad is on screen.
            clicked=true;
        }
    }



    /**
     * UPGRADE DIALOG
     **/
    public void Upgrade() {
        // Builds a two-button prompt. "Update" opens this package's Play Store page, or shows a
        // toast when no store app can handle the link, and "Later" only dismisses the prompt.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Update Available");

        // Setting Dialog Message
        alertDialog.setMessage("Latest version is available on Play Store! Please Update");

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Update", (dialog, which) -> {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

            alertDialog.dismiss();
        });


        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User Cancel Dialog
                alertDialog.dismiss();
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    /**
     * Builds a plain AdRequest and loads it into mInterstitialAd.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Ad users whose stored session count is 5 or more get the upsell exit dialog, and the
        // stored count is reset to 0. Everyone else gets the normal exit dialog.
        if(advertise.equals("yes")){
            if (SessionNumber >= 5) {
                preferenceHelper.SaveInt("SESSION_NO",0);
                PremiumExitDialog();
            }else {
                ExitDialogue();
            }
        }else {

            ExitDialogue();
        }
    }

    public void ExitDialogue() {

        // The one myDialog instance is reused, and each call replaces its content view and click
        // listeners.
        myDialog.setContentView(R.layout.dialog_exit);
        TextView txt_dialog_main = myDialog.findViewById(R.id.txt_dialog_main);
        Button btn_dialog_exit = myDialog.findViewById(R.id.btn_dialog_exit);
        Button btn_dialog_rate = myDialog.findViewById(R.id.btn_dialog_rate);

        btn_dialog_exit.setOnClickListener(v -> {

            // Resets the static ad counters so that the next visit starts counting from zero.
            Constants.MAIN_AD_COUNT = 0;
            Constants.SPLASH_AD_COUNT = 0;
            // super here is the activity's inherited back handling, reached from inside the
            // lambda. It bypasses this class's onBackPressed, so the exit dialog does not open
            // again.
            super.onBackPressed();
            myDialog.dismiss();

        });
        btn_dialog_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //generate the intent with uri as play store with our applications unique id.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    //use the intent to redirect to the play store on user device
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //when the google play store is not installed on user's device, just tell the user
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                myDialog.dismiss();
            }
        });


        myDialog.show();
    }


    public void PremiumExitDialog() {

        // Shares myDialog with ExitDialogue and PremiumDialog, replacing whatever layout it last
        // showed.
        myDialog.setContentView(R.layout.dialog_premium_exit);
        TextView txt_dialog_main = myDialog.findViewById(R.id.txt_dialog_main);
        Button btn_dialog_exit = myDialog.findViewById(R.id.btn_dialog_exit);
        Button btn_dialog_upgrade = myDialog.findViewById(R.id.btn_dialog_upgrade);

        ImageView img_dialog_upgrade = myDialog.findViewById(R.id.img_dialog_upgrade);

        btn_dialog_exit.setOnClickListener(v -> {
            Constants.MAIN_AD_COUNT = 0;
            Constants.SPLASH_AD_COUNT = 0;
            super.onBackPressed();
            myDialog.dismiss();
        });

        // Starts billing without dismissing the dialog, so the user returns to it after the flow
        // ends.
        btn_dialog_upgrade.setOnClickListener(view ->  purchaseHelper.launchBillingFLow("inapp", ITEM_SKU));

        myDialog.show();
    }


    /**
     * Builds a two-button closing prompt. "Rate" opens the store page and leaves the prompt to the
     * platform's handling.
     */
    private void ExitApp() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(MultiSurahActivity.this).create();
        alertDialog.setTitle("Closing Application");
        alertDialog.setMessage("Are you sure you want to close this application?");

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //generate the intent with uri as play store with our applications unique id.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    //use the intent to redirect to the play store on user device
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //when the google play store is not installed on user's device, just tell the user
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }


            }
        });


        // finishAffinity closes this activity and the activities below it in the same task that
        // share its affinity.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // User Cancel Dialog
                finishAffinity();
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the first result, for READ_EXTERNAL_STORAGE, decides the toast. For example, if
            // read is granted but write is denied, it still shows "Permission Allowed!!".
            case PERMISSION_ALL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(MultiSurahActivity.this, "Permission Allowed!!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MultiSurahActivity.this, "Permissions Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Returns false at the first permission not granted. A null context or null array returns
     * true, and so does an empty array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void PremiumDialog() {

        // Upsell dialog shown from onResume after enough ad closes. It reuses myDialog like the
        // exit dialogs.
        myDialog.setContentView(R.layout.dialog_premium);

        Button btn_dialog_upgrade = myDialog.findViewById(R.id.btn_dialog_upgrade);
        Button btn_dialog_cancel = myDialog.findViewById(R.id.btn_dialog_cancel);
        ImageView img_dialog_upgrade = myDialog.findViewById(R.id.img_dialog_upgrade);



        // The dialog is dismissed at once, while billing starts 2000 ms later and only if the item
        // has not been bought yet.
        btn_dialog_upgrade.setOnClickListener(v -> {
            if(advertise.equals("yes")){
                // A Handler built without a Looper uses the Looper of the thread that creates it,
                // here the main thread running the click, so the billing call runs on the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        purchaseHelper.launchBillingFLow("inapp", ITEM_SKU);
                    }
                }, 2000);
            }

            myDialog.dismiss();
        });

        btn_dialog_cancel.setOnClickListener(v -> myDialog.dismiss());
        myDialog.show();
    }

}
