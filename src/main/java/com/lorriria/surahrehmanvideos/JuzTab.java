/*
 * Lists the juz (sections) in a searchable list and opens JuzAyatActivity for the tapped juz,
 * sometimes showing a full-screen ad first. onCreateView builds the list from DataManager and
 * wires the search box and row clicks. onResume preloads an AdMob or Facebook interstitial
 * depending on Constants.INTERSTITIALAD. onClick counts taps in static counters on Constants to
 * decide when to show that ad. When an ad is shown, the tapped row is saved in currentposition,
 * and the ad's dismiss callback opens the juz later.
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
import com.lorriria.Example.Adapter.JuzAdapter;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.JuzItem;
import com.lorriria.Example.Utils.Constants;
import com.lorriria.Example.Utils.ItemClickListener;
import com.lorriria.Example.Utils.JsonUtils;

import java.util.ArrayList;

import tvg.com.technoandy.Logger;

/**
 * Registers itself with the adapter as the ItemClickListener, so every row tap arrives in onClick
 * with the row's adapter position.
 */
public class JuzTab extends Fragment implements ItemClickListener {

    private RecyclerView recyclerView;
    JuzAdapter adapter;
    DataManager dm;
    EditText search;
    ArrayList<JuzItem> data;
    /**
     * Row index saved when an interstitial is shown. The close callbacks in loadad read it to open
     * the juz the user tapped before the ad appeared.
     */
    public int currentposition;
    InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd interstitialAdfb;
    Logger logger;
    /**
     * Ad status returned by logger.RETURNADSTATUS(), fetched again only on the click that reaches
     * the ad threshold.
     */
    String STATUS;
    String advertise;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.juz_tab, container, false);
        logger = new Logger(getActivity(), getString(R.string.app_name), "QURANAPP");
        search = view.findViewById(R.id.search);
        data = new ArrayList<>();
        dm = new DataManager(getContext());
        preferences = getActivity().getSharedPreferences("surahrahman", Context.MODE_PRIVATE);
        recyclerView = view.findViewById(R.id.juz_recycler);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setMotionEventSplittingEnabled(false);

        // With no stored "advertise" value, ads default to on. Any stored value other than "yes"
        // sends every tap in onClick straight to the juz screen.
        if (preferences.getString("advertise", null) != null) {
            advertise = preferences.getString("advertise", null);
            Log.d("advertise", "" + advertise);
        } else {
            advertise = "yes";
        }

        // fetchData creates the adapter, so it must run before the text watcher and
        // setClickListener below, which both use adapter.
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
                // Each edit refilters the adapter with the whole current query, not just the
                // changed characters.
                adapter.filter(s.toString());
            }
        });

        // Keeps the cursor visible only while the search box has focus.
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                search.setCursorVisible(true);
            } else {
                search.setCursorVisible(false);

            }
        });
        adapter.setClickListener(this);
        return view;
    }

    /**
     * Replaces both the list and the adapter with a fresh copy from dm.Juz(). onClick reads
     * data.get(position) from this same list to get the juz number.
     */
    public void fetchData() {
        data = dm.Juz();
        adapter = new JuzAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Builds a new interstitial on every resume while online. This replaces the ad object an
        // earlier show used up, for example after returning from JuzAyatActivity.
        super.onResume();
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            loadad();
        }

    }

    @Override
    public void onClick(View view, int position) {
        // When offline, ad counting is skipped and the juz opens directly.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            if (advertise.equals("yes")) {
                // The tap counter is a static field on Constants, so its value outlives this
                // fragment instance. If INTERSTITIALADCLCIK were 3, taps 1 and 2 open the juz
                // directly. Tap 3 resets the counter to 0 and tries to show an ad.
                Constants.AD_COUNT++;
                if (Constants.AD_COUNT == Constants.INTERSTITIALADCLCIK) {
                    Constants.AD_COUNT = 0;
                    STATUS = logger.RETURNADSTATUS();
                    if (STATUS.equals("ACTIVE")) {
                        if (Constants.INTERSTITIALAD.equals("admob")) {
                            // If the ad is not loaded yet, the juz opens directly. The counter has
                            // already been reset, so the next ad attempt waits for a full new
                            // cycle of taps.
                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                // Showing the ad does not open the juz. The position is stored so
                                // onAdClosed can open it once the ad is dismissed.
                                currentposition = position;
                            } else {
                                Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                                intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                                startActivity(intent);
                            }
                        } else if (Constants.INTERSTITIALAD.equals("facebook")) {
                            if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                interstitialAdfb.show();
                                currentposition = position;
                            } else {
                                Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                                intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                                startActivity(intent);
                            }

                        } else if (Constants.INTERSTITIALAD.equals("off")) {
                            Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                            intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                            intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                            startActivity(intent);
                        }
                    } else if (STATUS.equals("BLOCKED")) {
                        Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                        intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                    intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
            intent.putExtra("juz_no", String.valueOf(data.get(position).getJuz_no()));
            startActivity(intent);
        }


    }

    /**
     * Chooses the ad network from Constants.INTERSTITIALAD. For "off" or any other value, no ad
     * object is created and the existing fields stay as they were.
     */
    public void loadad() {
        if (Constants.INTERSTITIALAD.equals("admob")) {

            interstitialAd = new InterstitialAd(getActivity());
            interstitialAd.setAdUnitId(Constants.INTERSTITIALLISTINGADMOBID);
            AdRequest adrequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adrequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                // Runs when the AdMob ad closes and opens the juz saved in currentposition. It
                // then counts closed ads: if TOTALADCLOSE were 2, the second close sets SHOWDIALOG
                // to true and restarts the count at 0.
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                    intent.putExtra("juz_no", String.valueOf(data.get(currentposition).getJuz_no()));
                    startActivity(intent);

                    Constants.ADCLOSED++;
                    if (Constants.ADCLOSED >= Constants.TOTALADCLOSE) {
                        Constants.SHOWDIALOG = true;
                        Constants.ADCLOSED = 0;


                    }
                }

                // Logs each ad click and counts it in a static counter. If TOTALADVIEWS were 3,
                // the third and every later click also sends a BLOCKED status through the logger.
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    logger.LOGACTIVITY(Constants.POST_USERSTATUS, "JUZ_INTERSTITAL_ADMOB");
                    Constants.JUZ_AD_COUNT++;
                    if (Constants.JUZ_AD_COUNT >= Constants.TOTALADVIEWS) {
                        logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                    }
                }
            });

        } else if (Constants.INTERSTITIALAD.equals("facebook")) {

            interstitialAdfb = new com.facebook.ads.InterstitialAd(getActivity(), Constants.INTERSTITIALSPLASHFBID);
            interstitialAdfb.loadAd();
            interstitialAdfb.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // Facebook counterpart of onAdClosed: opens the saved juz and applies the same
                // closed-ad count and dialog flag.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent intent = new Intent(getActivity(), JuzAyatActivity.class);
                    intent.putExtra("juz_no", String.valueOf(data.get(currentposition).getJuz_no()));
                    startActivity(intent);
                    Constants.ADCLOSED++;
                    if (Constants.ADCLOSED >= Constants.TOTALADCLOSE) {
                        Constants.SHOWDIALOG = true;
                        Constants.ADCLOSED = 0;


                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                // Facebook counterpart of the AdMob click handler. It logs under its own label but
                // shares the same JUZ_AD_COUNT and the same BLOCKED threshold.
                @Override
                public void onAdClicked(Ad ad) {
                    logger.LOGACTIVITY(Constants.POST_USERSTATUS, "JUZ_INTERSTITAL_FACEBOOK");
                    Constants.JUZ_AD_COUNT++;
                    if (Constants.JUZ_AD_COUNT >= Constants.TOTALADVIEWS) {
                        logger.LOGSTATUS(Constants.UPDATE_USERSTATUS, "BLOCKED");
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
    }
}
