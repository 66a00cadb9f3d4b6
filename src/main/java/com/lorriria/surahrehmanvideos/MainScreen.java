/*
 * Home activity whose ViewPager holds four tabs: Surah, Juz, Sajdah and Bookmarks. The pager
 * adapter builds each tab's fragment by position and takes that tab's title from TITLES at the
 * same index, so the order of TITLES and the switch cases must match.
 */
package com.lorriria.surahrehmanvideos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MainScreen extends AppCompatActivity {
    static final String[] TITLES = {"Surah", "Juz", "Sajdah", "Bookmarks"};
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        viewPager = findViewById(R.id.viewpager);
        // A limit of TITLES.length (4) keeps every other page, which is at most 3 away, alive once
        // loaded, so switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new SurahTab();
                    case 1:
                        return new JuzTab();
                    case 2:
                        return new SajdahTab();
                    // Covers position 3; getCount keeps positions in the range 0 to 3.
                    default:
                        return new BookmarksTab();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
