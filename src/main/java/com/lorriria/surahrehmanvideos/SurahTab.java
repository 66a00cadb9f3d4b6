/*
 * Shows a searchable vertical list of surah items and opens SurahAyatActivity with the tapped
 * item's surah number as the "surah" extra. onCreateView reads the "advertise" preference, builds
 * the list through fetchData and sends search text to the adapter's filter. While online, onResume
 * loads an AdMob or Facebook interstitial, chosen by Constants.INTERSTITIALAD. onClick counts taps
 * in the static Constants.AD_COUNT and, on the counted tap, may show a loaded interstitial and
 * store the position in currentposition. The ad's close or dismiss callback then opens that surah,
 * and ad clicks are counted toward logging a "BLOCKED" status through logger.
 */
package com.lorriria.surahrehmanvideos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorriria.Example.Adapter.SurahAdapter;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.SurahItem;
import com.lorriria.Example.Utils.Constants;
import com.lorriria.Example.Utils.ItemClickListener;
import com.lorriria.Example.Utils.JsonUtils;

import java.util.ArrayList;

import tvg.com.technoandy.Logger;

/**
 * The adapter sends row taps here through setClickListener, which can only be called after
 * fetchData has created the adapter.
 */
public class SurahTab extends Fragment implements ItemClickListener
{
    ArrayList<SurahItem>data;
    SurahAdapter adapter;
    private RecyclerView recyclerView;
    EditText search;
    DataManager dm;
    Logger logger;
    private SharedPreferences preferences;
    InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd interstitialAdfb;
    /**
     * Set only when an interstitial is shown; the AdMob close and Facebook dismiss callbacks read
     * it to know which row's surah to open.
     */
    public int currentposition;
    // BLOCK UNBLOCK USER
    String  STATUS;
    /**
     * Holds "yes" unless the preference stores another value; any other value makes onClick skip
     * all ad logic.
     */
    String advertise;
    boolean adclicked=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.surah_tab,container,false);
        logger = new Logger(getActivity(),getString(R.string.app_name),"QURANAPP");
        //  it will search the surah items on the basis of edittext typing
        search=view.findViewById(R.id.search);
        data=new ArrayList<>();
        dm=new DataManager(getContext());
        recyclerView=view.findViewById(R.id.surah_recycler);
        recyclerView.setHasFixedSize(false);
        preferences = getActivity().getSharedPreferences("surahrahman", Context.MODE_PRIVATE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        recyclerView.setMotionEventSplittingEnabled(false);
        // A missing key falls back to "yes", so ad logic is on by default; a stored value such as
        // "no" is used exactly as stored.
        if(preferences.getString("advertise", null)!=null){
            advertise=preferences.getString("advertise", null);
            Log.d("advertise",""+advertise);
        }else {
            advertise="yes";
        }
        // Must run before the listeners below, because afterTextChanged and setClickListener both
        // use adapter, which stays null until fetchData assigns it.
        fetchData();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes the whole current text to the filter, so clearing the field
                // passes an empty string.
                adapter.filter(s.toString());
            }
        });
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                search.setCursorVisible(true);
            }else{
                search.setCursorVisible(false);
            }
        });
        adapter.setClickListener(this);
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each resume while online builds a new ad object that replaces the previous one; offline
        // keeps the old one, which may be null, and onClick checks for that.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            loadad();
        }
    }
    private void fetchData()
    {
        // The list comes from dm.Surah(Constants.SURAH), and the adapter is built over that same
        // list, which onClick later indexes by position.
        data=dm.Surah(Constants.SURAH);
        adapter=new SurahAdapter(getContext(),data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view, int position) {
        // Offline, ads turned off, or a tap that is not the counted one all open the activity
        // directly with the tapped surah number.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            if (advertise.equals("yes")) {
                // AD_COUNT is static, so it survives across instances of this fragment; if
                // INTERSTITIALADCLCIK were 3, taps 1 and 2 open directly, and tap 3 resets the
                // count to 0 and tries an ad.
                Constants.AD_COUNT++;
                if (Constants.AD_COUNT == Constants.INTERSTITIALADCLCIK) {
                    Constants.AD_COUNT = 0;
                    // A status other than "ACTIVE" or "BLOCKED" matches neither branch below, so
                    // that tap opens nothing.
                    STATUS = logger.RETURNADSTATUS();
                    if (STATUS.equals("ACTIVE")) {
                        if (Constants.INTERSTITIALAD.equals("admob")) {
                            // An ad that has not loaded leads to direct navigation, but the
                            // counted tap is already spent because AD_COUNT was reset above.
                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                currentposition = position;
                            } else {
                                Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                                intent.putExtra("surah", String.valueOf(data.get(position).getSurah_no()));
                                startActivity(intent);
                            }
                        } else if (Constants.INTERSTITIALAD.equals("facebook")) {
                            if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                interstitialAdfb.show();
                                currentposition = position;
                            } else {
                                Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                                intent.putExtra("surah", String.valueOf(data.get(position).getSurah_no()));
                                startActivity(intent);
                            }
                        } else if (Constants.INTERSTITIALAD.equals("off")) {
                            Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                            intent.putExtra("surah", String.valueOf(data.get(position).getSurah_no()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                            intent.putExtra("surah", String.valueOf(data.get(position).getSurah_no()));
                            startActivity(intent);
                        }
                    } else if (STATUS.equals("BLOCKED")) {
                        Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                        intent.putExtra("surah", String.valueOf(data.get(position).getSurah_no()));
                        startActivity(intent);
                    }
                }else{
                    Intent intent=new Intent(getActivity(),SurahAyatActivity.class);
                    intent.putExtra("surah",String.valueOf(data.get(position).getSurah_no()));
                    startActivity(intent);
                }

            }else{
                Intent intent=new Intent(getActivity(),SurahAyatActivity.class);
                intent.putExtra("surah",String.valueOf(data.get(position).getSurah_no()));
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(getActivity(),SurahAyatActivity.class);
            intent.putExtra("surah",String.valueOf(data.get(position).getSurah_no()));
            startActivity(intent);
        }
    }

    /**
     * Creates an interstitial only for "admob" or "facebook"; for any other value nothing is
     * built, and onClick's null checks lead to direct navigation.
     */
    public void loadad(){
        if(Constants.INTERSTITIALAD.equals("admob")){
            interstitialAd=new InterstitialAd(getActivity());
            interstitialAd.setAdUnitId(Constants.INTERSTITIALLISTINGADMOBID);
            AdRequest adRequest=new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    // After the ad closes, the surah saved in currentposition is opened, and the
                    // static ADCLOSED count rises; if TOTALADCLOSE were 5, the fifth close sets
                    // SHOWDIALOG and resets the count, so the sixth close starts again at 1.
                    Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                    intent.putExtra("surah", String.valueOf(data.get(currentposition).getSurah_no()));
                    startActivity(intent);
                    Constants.ADCLOSED++;
                    if(Constants.ADCLOSED>=Constants.TOTALADCLOSE) {
                        Constants.SHOWDIALOG=true;
                        Constants.ADCLOSED=0;
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Each click is logged to POST_USERSTATUS with a tag naming this screen and
                    // network, and the static SURAH_AD_COUNT grows; it is never reset here, so
                    // once it reaches TOTALADVIEWS every later click logs "BLOCKED" again.
                    logger.LOGACTIVITY(Constants.POST_USERSTATUS, "SURAH_INTERSTITAL_ADMOB");
                    Constants.SURAH_AD_COUNT++;
                    if (Constants.SURAH_AD_COUNT >= Constants.TOTALADVIEWS) {
                        logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                    }
                }
            });
        }else if(Constants.INTERSTITIALAD.equals("facebook")){
            // The Facebook interstitial takes its placement ID from
            // Constants.INTERSTITIALSPLASHFBID.
            interstitialAdfb = new com.facebook.ads.InterstitialAd(getActivity(),Constants.INTERSTITIALSPLASHFBID );
            com.facebook.ads.InterstitialAdListener interstitialAdListener=new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Mirrors the AdMob close handler, with the same navigation and the same
                    // ADCLOSED counting.
                    Intent intent = new Intent(getActivity(), SurahAyatActivity.class);
                    intent.putExtra("surah", String.valueOf(data.get(currentposition).getSurah_no()));
                    startActivity(intent);
                    Constants.ADCLOSED++;
                    if(Constants.ADCLOSED>=Constants.TOTALADCLOSE) {
                        Constants.SHOWDIALOG=true;
                        Constants.ADCLOSED=0;
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Same click accounting as the AdMob listener; only the logged tag differs.
                    logger.LOGACTIVITY(Constants.POST_USERSTATUS, "SURAH_INTERSTITAL_FACEBOOK");
                    Constants.SURAH_AD_COUNT++;
                    if (Constants.SURAH_AD_COUNT >= Constants.TOTALADVIEWS) {
                        logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is attached before loadAd here, unlike the AdMob path, where
            // setAdListener follows loadAd.
            interstitialAdfb.setAdListener(interstitialAdListener);
            interstitialAdfb.loadAd();
        }

    }
}
