package com.lorriria.Example.Adapter;

import android.content.Context;

import com.lorriria.Example.Item.SurahItem;

import java.util.ArrayList;

// The home screen's surah list: the Surah tab's list and rows
public class MultiSurahAdapter extends SurahAdapter {

    public MultiSurahAdapter(Context context, ArrayList<SurahItem> dataSet) {
        super(context, dataSet);
    }
}
