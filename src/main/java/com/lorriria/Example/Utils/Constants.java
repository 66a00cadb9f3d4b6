/*
 * Holds process-wide settings as static fields: server endpoint strings built from one base
 * address and one application id, plus mutable switches, ad unit ids and counters that other code
 * reads and overwrites at runtime. The endpoint strings are concatenated once when the class
 * loads. The remaining non-final fields act as shared state that keeps its default until something
 * assigns it.
 */
package com.lorriria.Example.Utils;

public class Constants {
    public final static String SURAH_TITLE = "\u0633\u0648\u0631\u0629 \u0671\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0670\u0646";
    public final static String ARRAYNAME = "QURANAPP";
    /**
     * Not final, but every URL constant below copies this value at class initialization, so
     * reassigning it later leaves those URLs pointing at the old base.
     */
    public static String SERVER_URL = "https://quran-server.example/quran-translation/";
    public final static String ApplicationID = "15";
    /**
     * Same string as ADS_URL; both resolve to api.php with this app id.
     */
    public static final String APP_VERSION_URL = SERVER_URL + "api.php?app_id="+ApplicationID;
    public static final String ADS_URL = SERVER_URL + "api.php?app_id="+ApplicationID;
    public static final String QURAN_SURAH_RECITER = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&surah_reciter";
    public static final String QURAN_SURAH = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&surah";
    public static final String QURAN_RECITER = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&reciter" ;
    public static final String QURAN_TRANSLATION = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&translation";
    public static final String QURAN_AYAT = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&ayat";
    public static final String QURAN_AYAT_TRANSLATION = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&ayat_translation";
    public static final String QURAN_AYAT_RECITER = SERVER_URL + "api_data.php?app_id="+ApplicationID+"&ayat_reciter";
    /**
     * Ends with an empty version parameter, so callers must append a version value to complete the
     * query.
     */
    public static final String QUERY_UPDATES_URL = SERVER_URL + "api.php?query&app_id=" + ApplicationID + "&version=";
    /**
     * Ends in a question mark; callers must append the query parameters themselves.
     */
    public static final String POST_USERDEVICE = SERVER_URL + "post_user_device.php?";
    public static final String INSERT_SURAH_TABLE = SERVER_URL + "api.php?insert_surah";
    public static final String POST_USERSTATUS = SERVER_URL + "post_user_activity.php?";
    public static final String UPDATE_USERSTATUS = SERVER_URL + "update_user_status.php?";
    public static final String SAVINGKEY = "surahrahman";
    public static final String ITM_SKU = "surahrehmanvideosrs";
    public static String APPNAME = "Read Surah Rahman";
    public static String IP = "";
    public static int AD_COUNT = 0;
    /**
     * Ad ids start empty and the ad switches start as off, so no ad unit is configured until these
     * fields are assigned at runtime.
     */
    public static String PUBLISHERID = "";
    public static String INTERSTITIALAD = "off";
    public static String INTERSTITIALSPLASHADMOBID = "";
    public static String INTERSTITIALLISTINGADMOBID = "";
    public static String INTERSTITIALSPLASHFBID = "";
    public static String INTERSTITIALLISTINGFBID = "";
    public static String BANNERAD = "off";
    public static String BANNERADMOBID = "";
    public static String BANNERFBADID = "";
    public static String SURAH = "55";
    public static String RECITER = "3,4,1,5";
    public static String TRANSLATION = "22";
    public static String SURAH_COUNT = "1";
    public static String TRANSLATION_COUNT = "1";
    public static int INTERSTITIALADCLCIK = 0;
    public static int APPVERSION = 0;
    public static int QUERY_VERSION = 0;

    //for ads
    public static int TOTALADVIEWS = 4;
    /**
     * Counters start at zero; as static fields they keep their values for the life of the loaded
     * class and are shared by every caller.
     */
    public static int ADVIEWS = 0;
    public static int MAIN_AD_COUNT = 0;
    public static int SPLASH_AD_COUNT = 0;
    public static int JUZ_AD_COUNT = 0;
    public static int SURAH_AD_COUNT = 0;
    public static int APPLICATIONVERSIONCODE = 0;
    public static int TOTALADCLOSE = 3;
    public static int ADCLOSED = 0;
    public static boolean SHOWDIALOG = false;
}
