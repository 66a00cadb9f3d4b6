/*
 * Holds one sajdah entry as five String fields, each behind a getter and setter that pass the
 * value through unchanged; each field is null until set.
 */
package com.lorriria.Example.Item;

public class SajdahItem {
    /**
     * Numbers such as sajdah_no and sajdah_surah_no are Strings, so they compare as text, and "10"
     * sorts before "9"; parse them for numeric order.
     */
    private String  sajdah_no,sajdah_name,sajdah_name_english,sajdah_ayat, sajdah_surah_no;

    public String getSajdah_surah_no() {
        return sajdah_surah_no;
    }

    public void setSajdah_surah_no(String sajdah_surah_no) {
        this.sajdah_surah_no = sajdah_surah_no;
    }

    public String getSajdah_no() {
        return sajdah_no;
    }

    public void setSajdah_no(String sajdah_no) {
        this.sajdah_no = sajdah_no;
    }

    public String getSajdah_name() {
        return sajdah_name;
    }

    public void setSajdah_name(String sajdah_name) {
        this.sajdah_name = sajdah_name;
    }

    public String getSajdah_name_english() {
        return sajdah_name_english;
    }

    public void setSajdah_name_english(String sajdah_name_english) {
        this.sajdah_name_english = sajdah_name_english;
    }

    public String getSajdah_ayat() {
        return sajdah_ayat;
    }

    public void setSajdah_ayat(String sajdah_ayat) {
        this.sajdah_ayat = sajdah_ayat;
    }
}
