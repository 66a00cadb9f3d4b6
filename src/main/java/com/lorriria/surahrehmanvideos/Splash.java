/*
 * Runs the splash screen: it decides whether an interstitial ad comes first and then opens the
 * single-surah or multi-surah screen. onCreate counts the session and reads the stored advertise
 * flag. On the first launch that has network, it also creates a billing helper whose listener
 * stores advertise = "no" when the ad-removal product is owned. onResume sends device info in the
 * background and either runs Advertise or goes straight to setAdaptertoMainScreen; without network
 * it waits three seconds first. The ad callbacks and the off or BLOCKED cases lead to
 * setAdaptertoMainScreen, and the adshown flag keeps onResume from starting over after an ad. The
 * value builders and AsyncTask classes turn fetched JSON rows into SQL value lists for DataManager
 * inserts.
 */
package com.lorriria.surahrehmanvideos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.IInAppBillingService;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.RecitersItem;
import com.lorriria.Example.Item.Settings;
import com.lorriria.Example.Item.SurahItem;
import com.lorriria.Example.Utils.Constants;
import com.lorriria.Example.Utils.JsonUtils;
import com.lorriria.Example.Utils.PurchaseHelper;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tvg.com.technoandy.Logger;
import tvg.com.technoandy.PreferenceHelper;

public class Splash extends AppCompatActivity {
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    public static final int MY_PERMISSIONS_REQUEST_INTERNET = 3;
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE = 4;
    IInAppBillingService mservice;
    private static final int SPLASH_DURATION = 0;
    Dialog myDialog;
    DataManager dataManager;
    int SURAH_COUNT;
    ArrayList<RecitersItem> surah_reciter_data;
    ArrayList<RecitersItem> reciterdata;
    ArrayList<SurahItem> surahdata;
    Logger logger;
    String STATUS;
    String clientid;
    int newVersion;
    String version;
    int updateversion;
    /**
     * Settings read from DataManager in onCreate; it supplies the surah count, the ad network
     * choice, the ad unit IDs and the click limit used below.
     */
    Settings local_settings;
    /**
     * TOKEN is read once in onCreate and sent with the device info in getClientID.onPostExecute.
     */
    String TOKEN, USERID;
    String onesignalid;
    private InterstitialAd interstitialAd;
    SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private boolean mIsBackButtonPressed;
    /**
     * In-app product ID: a purchase or history entry with this SKU stores advertise = "no". The
     * same text is also the preference key in isSKUChecked.
     */
    static final String ITEM_SKU = "surahrehmanvideosrs";
    PreferenceHelper preferenceHelper;
    /**
     * Launch count as read before the increment in onCreate; the first launch reads 0 and stores
     * 1.
     */
    int SessionNumber =0;
    /**
     * Either the value stored under "advertise" or "yes" when nothing is stored; onResume runs
     * Advertise only when it equals "yes".
     */
    String advertise;
    boolean purchased;
    PurchaseHelper purchaseHelper;
    /**
     * Running counter that getSurahUpdate writes as the surah_id value; it starts at 0, so the
     * first inserted row gets 1.
     */
    int qty = 0;
    /**
     * False between onPause and onResume; the AdMob onAdLoaded callback shows the ad only while
     * this is true, so an ad that finishes loading while the splash is hidden stays unshown.
     */
    boolean apprunning = true;
    /**
     * Set just before an interstitial is shown; onResume checks it so that returning from the ad
     * does not start a second load and navigation.
     */
    boolean adshown = false;
    private com.facebook.ads.InterstitialAd interstitialAdfb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The billing helper is created only when there is network and isSKUChecked reports its
        // first call; later launches rely on the advertise value its listener stored.
        if(JsonUtils.isNetworkAvailable(this)){
            if(isSKUChecked())
            {
                purchaseHelper = new PurchaseHelper(this,getPurchaseHelperListener());
            }
        }
        // The logger must exist before onResume, which uses it through Advertise (ad status and
        // click logging) and getClientID (device info).
        logger = new Logger(Splash.this, getString(R.string.app_name), "QURANAPP");
        myDialog = new Dialog(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dataManager = new DataManager(Splash.this);
        preferenceHelper = new PreferenceHelper(Splash.this,"surahrahman");
        local_settings = dataManager.Settings();
        reciterdata = new ArrayList<>();
        surahdata = new ArrayList<>();
        surah_reciter_data = new ArrayList<>();
        // For example, a stored 4 is read into SessionNumber and 5 is written back for the next
        // launch.
        SessionNumber = preferenceHelper.GetInt("SESSION_NO", 0);
        preferenceHelper.SaveInt("SESSION_NO",SessionNumber+1);

        preferences = getSharedPreferences("surahrahman", Context.MODE_PRIVATE);
        TOKEN = FirebaseInstanceId.getInstance().getToken();
        editor = preferences.edit();
        // A stored "no" comes from the purchase listener below, which writes to this same
        // "surahrahman" file (mode 0 is MODE_PRIVATE).
        if (preferences.getString("advertise", null) != null) {
            advertise = preferences.getString("advertise", null);
            Log.d("advertise", ""+advertise);
        } else {
            advertise = "yes";
        }
    }
    /**
     * Once billing connects, the listener asks for owned in-app items. The update and history
     * callbacks both persist advertise = "no" when ITEM_SKU is among the results, and a null list
     * is ignored. A result that arrives after onResume has already called Advertise changes only
     * the field and the stored value, not the ad already requested.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
            }
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                if(purchases!=null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getSku().equals(ITEM_SKU)) {
                            advertise = "no";
                            SharedPreferences preferences = getSharedPreferences("surahrahman", 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            // apply queues the write and the following commit writes it
                            // synchronously; onCreate reads this key on the next launch.
                            editor.putString("advertise", "" + advertise);
                            editor.apply();
                            editor.commit();
                        }
                    }
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetails) {
            }
            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // Same persistence as onPurchasesUpdated, for purchases reported by the history
                // query.
                if(purchases!=null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getSku().equals(ITEM_SKU)) {
                            advertise = "no";
                            SharedPreferences preferences = getSharedPreferences("surahrahman", 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("advertise", "" + advertise);
                            editor.apply();
                            editor.commit();
                        }
                    }
                }
            }
        };
    }
    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value)
    {
        // For example, Ar-Rahman's becomes Ar-Rahman''s. A null passes through, and the string
        // concatenation in the builders below turns it into the text null inside quotes.
        return value == null ? null : value.replace("'", "''");
    }
    // Writes a numeric value as a bare SQL number and anything else as a quoted literal
    private static String sqlNumber(String value)
    {
        // Java null and the text "null" (any case, surrounding spaces ignored) both become the SQL
        // keyword NULL.
        if (value == null || "null".equalsIgnoreCase(value.trim())) {
            return "NULL";
        }
        String trimmed = value.trim();
        // The pattern takes an optional sign, digits and an optional fraction: " 42 " gives 42 and
        // "-3.5" gives -3.5. Values like "1e5", ".5" or "12a" fail it and are escaped and quoted
        // from the untrimmed value, e.g. '12a'.
        return trimmed.matches("[+-]?\\d+(\\.\\d+)?") ? trimmed : "'" + escapeSql(value) + "'";
    }
    /**
     * Builds six values for getSurahUpdate's column order (surah_id, surah_no, surah_name,
     * surah_name_english, surah_type, surah_audiofile_name). Only the first goes through sqlNumber
     * and the other five are quoted, e.g. ("1","55","A","B","C","d.mp3") gives 1,'55', 'A', 'B',
     * 'C' , 'd.mp3'.
     */
    public String SurahInsertFields(String post_id, String surah_id, String surahnameArabic, String surahnameEnglish, String surahtype, String surahaudio)
    {
        return sqlNumber(post_id)+",'"+escapeSql(surah_id)+"', '"+escapeSql(surahnameArabic)+"', '"+escapeSql(surahnameEnglish)+"', '"+escapeSql(surahtype)+"' , '"+ escapeSql(surahaudio)
                +"' ";
    }
    /**
     * The first value is written as a number when it parses and the other three are always quoted.
     * Both getReciterUpdate and getSurahReciterUpdate build their four-column rows with it.
     */
    public  String ReciterInsertFields(String id , String name , String image, String status){
        return sqlNumber(id) + ", '" + escapeSql(name) + "', '" + escapeSql(image) + "', '"+escapeSql(status) + "' " ;
    }

    /**
     * Two values, a numeric id then a quoted name, e.g. ("2","Urdu") gives 2, 'Urdu' .
     */
    public String TRANSLATIONInsertFields(String id , String translationname)
    {
        return  sqlNumber(id) + ", '"+escapeSql(translationname)  + "' " ;
    }
    /**
     * Eleven values in getAyatUpdate's column order. The six numbering fields and is_bookmark go
     * through sqlNumber; the Arabic text, transliteration, juz name and surah name are escaped and
     * quoted.
     */
    public String AyatInsertFields(String id , String juz_number ,String surah_number,String surah_ayat, String juz_ayat , String ayat_number, String arabicayat, String quranTransliteration, String isbookmark, String juz_name, String surah_name)
    {
        return  sqlNumber(id) + ", " + sqlNumber(juz_number)
                + "," + sqlNumber(surah_number)
                + ", " + sqlNumber(surah_ayat)
                + ", " + sqlNumber(juz_ayat)
                + ", " + sqlNumber(ayat_number)
                + ", '" + escapeSql(arabicayat)
                + "', '" + escapeSql(quranTransliteration)
                + "', " + sqlNumber(isbookmark)
                + ", '" + escapeSql(juz_name)
                + "', '" + escapeSql(surah_name)
                + "' " ;
    }
    /**
     * The three id values go through sqlNumber and the translated text is quoted; used by
     * getAyatTranslationUpdate.
     */
    public String AyatTranslationInsertFields(String recordid ,String ayatid , String id , String translationAyat)
    {
        return  sqlNumber(recordid)+ ", " + sqlNumber(ayatid)
                + ", " + sqlNumber(id)+ ", '" + escapeSql(translationAyat)
                + "' " ;
    }
    /**
     * All four values go through sqlNumber, so audiofile is written bare only when it is purely
     * numeric, like 12, and otherwise as a quoted literal such as 'a12.mp3'.
     */
    public String AyatReciterInsertFields(String recordid ,String ayatid , String id , String audiofile)
    {
        return  sqlNumber(recordid)+ ", " + sqlNumber(ayatid)
                + ", " + sqlNumber(id)
                + ", " + sqlNumber(audiofile)
                + " " ;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Marks the splash as hidden so a late AdMob load is not shown over another screen.
        this.apprunning = false;
    }
    @Override
    protected void onResume(){
        super.onResume();
        this.apprunning = true;
        // back from the shown interstitial: closing it opens the main screen, so nothing starts again
        if (adshown) {
            return;
        }
        this.interstitialAd = new InterstitialAd(this);

        if(JsonUtils.isNetworkAvailable(this)) {
            // Device info is sent on every resume with network, whatever the ad decision.
            new getClientID().execute();
            // advertise cannot be null here: onCreate sets it from preferences or to "yes", and
            // the purchase listener only sets "no".
            if(advertise.equals("yes"))
            {
                Advertise();
            }
            else
            {
                setAdaptertoMainScreen();
            }
        }
        else
        {
            // Without network no ad is tried. The Handler is created on the main thread, so the
            // Runnable moves on from there after 3000 ms.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAdaptertoMainScreen();
                }
            }, 3000);
        }
    }
    /**
     * SURAH_COUNT is stored as a string. "1" opens MainScreen, "114" opens MultiSurahActivity, and
     * 0 or a negative value starts nothing and leaves the splash open. A non-numeric string makes
     * parseInt throw NumberFormatException. finish removes the splash, so Back from the next
     * screen does not return here.
     */
    public void setAdaptertoMainScreen(){
        SURAH_COUNT = Integer.parseInt(local_settings.getSURAH_COUNT());
        if (SURAH_COUNT == 1) {
            startActivity(new Intent(getBaseContext(), MainScreen.class));
            finish();
        } else if (SURAH_COUNT > 1) {
            startActivity(new Intent(getBaseContext(), MultiSurahActivity.class));
            finish();
        }
    }
    /**
     * The HTTP request is asynchronous, so the status check and ad loading below run before its
     * response arrives. The two parts do not wait on each other.
     */
    public  void Advertise()
    {

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.ADS_URL, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only a 200 reply is parsed; app_version of the first QURANAPP entry fills both
                // version constants.
                if (statusCode == 200) {
                    String json = new String(responseBody);
                    try {
                        JSONObject mainObject = new JSONObject(json);
                        JSONArray details = mainObject.getJSONArray("QURANAPP");
                        JSONObject object = details.getJSONObject(0);
                        Constants.APPLICATIONVERSIONCODE = object.getInt("app_version");
                        Constants.APPVERSION = object.getInt("app_version");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setAdaptertoMainScreen();
                    }
                }
            }

            // A failed request is ignored, and navigation is left to the ad path below.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

        });
        // "ACTIVE" leads to an ad load and "BLOCKED" goes straight on; for any other status value
        // this method starts no navigation.
        STATUS = logger.RETURNADSTATUS();
        if(STATUS.equals("ACTIVE")){
            interstitialAd = new InterstitialAd(this);
            try {
                interstitialAd.setAdUnitId(local_settings.getINTERSTITIALSPLASHADMOBID());
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            // The network is chosen by the settings string "admob", "facebook" or "off"; any other
            // value starts no navigation from this method.
            if(local_settings.getINTERSTITIALAD().equals("admob")) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shown only when loaded and while the splash is in the foreground.
                        // adshown is set first, so the onResume that follows the ad returns early.
                        if (interstitialAd.isLoaded() && apprunning) {
                            adshown = true;
                            interstitialAd.show();
                        }
                    }
                    @Override
                    public void onAdClosed() {
                        setAdaptertoMainScreen();
                        // Counts closed ads across the app: with TOTALADCLOSE at 3, the third
                        // close sets SHOWDIALOG and resets the count to 0.
                        Constants.ADCLOSED = Constants.ADCLOSED+1;
                        if (Constants.ADCLOSED >= Constants.TOTALADCLOSE) {
                            Constants.SHOWDIALOG = true;
                            Constants.ADCLOSED = 0;
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int i) {
                        setAdaptertoMainScreen();
                    }
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        logger.LOGACTIVITY(Constants.POST_USERSTATUS, "SPLASH_INTERSTITAL_ADMOB");
                        // Each click adds one. With TOTALADVIEWS at 2, the second click logs the
                        // BLOCKED status, and because the test is >=, each later click logs it
                        // again.
                        Constants.SPLASH_AD_COUNT++;
                        if (Constants.SPLASH_AD_COUNT >= local_settings.getTOTALADVIEWS()) {
                            logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                        }
                    }
                });
            }
            else if(local_settings.getINTERSTITIALAD().equals("facebook"))
            {
                // The Facebook interstitial uses its own placement ID from settings.
                interstitialAdfb = new com.facebook.ads.InterstitialAd(this, local_settings.getINTERSTITIALSPLASHFBID());
                interstitialAdfb.loadAd();
                interstitialAdfb.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        //send to mainscreen
                        setAdaptertoMainScreen();
                        // Same counter as the AdMob close path, so closes on either network add
                        // up.
                        Constants.ADCLOSED = Constants.ADCLOSED+1;
                        if (Constants.ADCLOSED >= Constants.TOTALADCLOSE) {
                            Constants.SHOWDIALOG = true;
                            Constants.ADCLOSED = 0;
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        //send to mainscreen
                        setAdaptertoMainScreen();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown as soon as it loads, without the apprunning check that the AdMob
                        // path makes.
                        adshown = true;
                        interstitialAdfb.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        logger.LOGACTIVITY(Constants.POST_USERSTATUS, "SPLASH_INTERSTITAL_FACEBOOK");
                        // Shares SPLASH_AD_COUNT and the BLOCKED threshold with the AdMob click
                        // path.
                        Constants.SPLASH_AD_COUNT++;
                        if (Constants.SPLASH_AD_COUNT >= local_settings.getTOTALADVIEWS()) {
                            logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
            else if(local_settings.getINTERSTITIALAD().equals("off"))
            {
                //send to mainscreen
                setAdaptertoMainScreen();
            }
        }
        else if(STATUS.equals("BLOCKED"))
        {
            //send to mainscreen
            setAdaptertoMainScreen();
        }
    }

    /**
     * Uses this activity's own preferences file from getPreferences, not "surahrahman". It returns
     * true only on the first call and stores RanBefore, so every later call returns false.
     */
    private boolean isFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBefore", true);
            editor.apply();
            editor.commit();
        }
        return !ranBefore;
    }
    /**
     * Same one-shot pattern with the ITEM_SKU text as key: true on the first call and false
     * afterwards. As a result, onCreate builds the billing helper only on the first launch that
     * has network.
     */
    private boolean isSKUChecked() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("surahrehmanvideosrs", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("surahrehmanvideosrs", true);
            editor.apply();
            editor.commit();
        }
        return !ranBefore;
    }
    /**
     * Collects the advertising ID and the app version name off the main thread, because the
     * advertising ID call cannot run on the main thread. onPostExecute then logs them with the
     * Firebase token on the main thread.
     */
    private class getClientID extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            AdvertisingIdClient.Info adInfo = null;
            String id = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Splash.this);
                id = adInfo.getId();
                clientid = id;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
            try {
                PackageInfo pInfo   = getPackageManager().getPackageInfo(getPackageName(), 0);
                version =pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return id;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Uses the fields clientid and version filled in doInBackground, not the returned s;
            // either can be null after a failure.
            logger.LOGUSERDEVICEINFO(Constants.POST_USERDEVICE, TOKEN, Constants.ApplicationID,version,clientid);
        }
    }
    /**
     * Downloads JSON from the URL given as the first execute argument and inserts each QURANAPP
     * row into quran_surah. The update tasks below follow the same steps. A null or empty response
     * inserts nothing, and a JSONException, such as a missing key, ends the loop with the earlier
     * rows already inserted.
     */
    private class getSurahUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            // params[0] must be present; execute() with no URL throws
            // ArrayIndexOutOfBoundsException in the background.
            String Url = params[0];
            String JsonResponse = JsonUtils.getJSONString(Url);
            return JsonResponse;
        }
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (results == null || results.length() == 0) {
            } else {
                try {
                    JSONObject mainObject = new JSONObject(results);
                    JSONArray jsonArray = mainObject.getJSONArray("QURANAPP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String surah_id = object.getString("surah_id");
                        String surah_no = object.getString("surah_no");
                        String surah_name = object.getString("surah_name");
                        String surah_name_english = object.getString("surah_name_english");
                        String surah_type = object.getString("surah_type");
                        String surah_audiofile_name = object.getString("surah_audiofile_name");
                        // qty is a field: the first row gets 1 and the second 2, and a second run
                        // in the same activity continues from where the first stopped. The
                        // surah_id column receives qty, and surah_no receives the fetched
                        // surah_no.
                        qty = qty +1;
                        dataManager.Insert("quran_surah", "surah_id, surah_no, surah_name, surah_name_english, surah_type,surah_audiofile_name", SurahInsertFields(qty+"", surah_no, surah_name, surah_name_english, surah_type, surah_audiofile_name));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Fetches rows for quran_surah_reciter and inserts four values per row in the order recordid,
     * surah_id, reciter_id, surah_file_name.
     */
    private class getSurahReciterUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            String Url = params[0];
            String JsonResponse = JsonUtils.getJSONString(Url);
            return JsonResponse;
        }
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (results == null || results.length() == 0) {
            } else {
                try {
                    JSONObject mainObject = new JSONObject(results);
                    JSONArray jsonArray = mainObject.getJSONArray("QURANAPP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String recordid = object.getString("recordid");
                        String surah_id = object.getString("surah_id");
                        String reciter_id = object.getString("reciter_id");
                        String surah_file_name = object.getString("surah_file_name");
                        dataManager.Insert("quran_surah_reciter", "recordid, surah_id, reciter_id,surah_file_name", ReciterInsertFields(recordid, surah_id, reciter_id,surah_file_name));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Fills quran_reciter with id, name, image and status per row; the id is written bare when it
     * parses as a number.
     */
    private class getReciterUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            String Url = params[0];
            String JsonResponse = JsonUtils.getJSONString(Url);
            return JsonResponse;
        }
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (results == null || results.length() == 0) {
            } else {
                try {
                    JSONObject mainObject = new JSONObject(results);
                    JSONArray jsonArray = mainObject.getJSONArray("QURANAPP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String reciter_id = object.getString("reciter_id");
                        String reciter_name = object.getString("reciter_name");
                        String reciter_image = object.getString("reciter_image");
                        String reciter_status = object.getString("reciter_status");
                        dataManager.Insert("quran_reciter", "reciter_id, reciter_name, reciter_image,reciter_status", ReciterInsertFields(reciter_id, reciter_name, reciter_image,reciter_status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Fills quran_translation with one id and name pair per QURANAPP row.
     */
    private class getTranslationUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            String Url = params[0];
            String JsonResponse = JsonUtils.getJSONString(Url);
            return JsonResponse;
        }
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (results == null || results.length() == 0) {
            } else {
                try {
                    JSONObject mainObject = new JSONObject(results);
                    JSONArray jsonArray = mainObject.getJSONArray("QURANAPP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String translation_id = object.getString("translation_id");
                        String translation_name = object.getString("translation_name");
                        dataManager.Insert("quran_translation", "translation_id, translation_name", TRANSLATIONInsertFields(translation_id, translation_name));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Reads eleven fields per verse row. getString returns JSON numbers as text, and
     * AyatInsertFields writes numeric text back as bare numbers.
     */
    private class getAyatUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            String Url = params[0];
            String JsonResponse = JsonUtils.getJSONString(Url);
            return JsonResponse;
        }
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (results == null || results.length() == 0) {
            } else {
                try {
                    JSONObject mainObject = new JSONObject(results);
                    JSONArray jsonArray = mainObject.getJSONArray("QURANAPP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String quran_ayat_id = object.getString("id");
                        String juz_no = object.getString("juz_number");
                        String surah_no = object.getString("surah_number");
                        String surah_ayat_no = object.getString("surah_ayat");
                        String juz_ayat_no = object.getString("juz_ayat");
                        String ayat_number = object.getString("ayat_number");
                        String ayat_arabic_ayat = object.getString("arabic_ayat");
                        String ayat_quranTransliteration = object.getString("quran_transliteration");
                        String ayat_isbookmark = object.getString("is_bookmark");
                        String ayat_juz_name = object.getString("juz_name");
                        String ayat_surah_name = object.getString("surah_name");
                        dataManager.Insert("quran_ayat", "id, juz_number,surah_number,surah_ayat,juz_ayat,ayat_number,arabic_ayat,quran_transliteration,is_bookmark,juz_name,surah_name", AyatInsertFields(quran_ayat_id, juz_no, surah_no, surah_ayat_no, juz_ayat_no, ayat_number, ayat_arabic_ayat,ayat_quranTransliteration,ayat_isbookmark,ayat_juz_name,ayat_surah_name));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Fills quran_ayat_translation; the JSON keys record_id, ayat_id, translation_id and
     * translation_ayat map to the columns in the same order.
     */
    private class getAyatTranslationUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            String Url = params[0];
            String JsonResponse = JsonUtils.getJSONString(Url);
            return JsonResponse;
        }
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (results == null || results.length() == 0) {
            } else {
                try {
                    JSONObject mainObject = new JSONObject(results);
                    JSONArray jsonArray = mainObject.getJSONArray("QURANAPP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String record_id = object.getString("record_id");
                        String ayat_id = object.getString("ayat_id");
                        String translation_id = object.getString("translation_id");
                        String translation_ayat = object.getString("translation_ayat");
                        dataManager.Insert("quran_ayat_translation", "record_id, ayat_id,translation_id,translation_ayat", AyatTranslationInsertFields(record_id, ayat_id, translation_id,translation_ayat));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
