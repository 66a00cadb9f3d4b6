/*
 * Holds the values of one ayat record as private fields, each reached through a public getter and
 * setter pair. No method validates, converts or derives anything, so every getter returns exactly
 * what its setter last stored. A String field that was never set reads as null, and an int field
 * reads as 0. Nothing is shared between instances, and no call order is required.
 */
package com.lorriria.Example.Item;

public class AyatItem {
    /**
     * Both times are kept as raw Strings; nothing here parses them or checks that start_time comes
     * before end_time.
     */
    private String start_time, end_time;
    /**
     * id and surah_number are Strings, so sorting or comparing them as text puts "10" before "2";
     * callers needing numeric order must parse them.
     */
    private String id, surah_number;
    /**
     * These three are ints and default to 0, so an unset value cannot be told apart from a stored
     * 0; setIs_bookmark accepts any int with no range check.
     */
    private int juz_number, ayat_number, is_bookmark;
    private String surah_type, arabic_ayat, quran_transliteration, translation_ayat, surah_ayat;
    /**
     * surah_id is a String here while ayat_number and juz_number are ints, so check each number
     * field's type before comparing values across fields or classes.
     */
    private String surah_name, juz_name, juz_ayat, surah_id, translation_id, translation_name;

    public String getTranslation_id() {
        return translation_id;
    }

    public void setTranslation_id(String translation_id) {
        this.translation_id = translation_id;
    }

    public String getTranslation_name() {
        return translation_name;
    }

    public void setTranslation_name(String translation_name) {
        this.translation_name = translation_name;
    }

    public String getSurah_id() {
        return surah_id;
    }

    public void setSurah_id(String surah_id) {
        this.surah_id = surah_id;
    }

    public String getJuz_name() {
        return juz_name;
    }

    public void setJuz_name(String juz_name) {
        this.juz_name = juz_name;
    }

    public String getJuz_ayat() {
        return juz_ayat;
    }

    public void setJuz_ayat(String juz_ayat) {
        this.juz_ayat = juz_ayat;
    }

    public String getSurah_name() {
        return surah_name;
    }

    public void setSurah_name(String surah_name) {
        this.surah_name = surah_name;
    }

    public String getSurah_type() {
        return surah_type;
    }

    public void setSurah_type(String surah_type) {
        this.surah_type = surah_type;
    }

    public int getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(int is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public String getSurah_ayat() {
        return surah_ayat;
    }

    public void setSurah_ayat(String surah_ayat) {
        this.surah_ayat = surah_ayat;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getJuz_number() {
        return juz_number;
    }

    public void setJuz_number(int juz_number) {
        this.juz_number = juz_number;
    }

    public String getSurah_number() {
        return surah_number;
    }

    public void setSurah_number(String surah_number) {
        this.surah_number = surah_number;
    }

    public int getAyat_number() {
        return ayat_number;
    }

    public void setAyat_number(int ayat_number) {
        this.ayat_number = ayat_number;
    }

    public String getArabic_ayat() {
        return arabic_ayat;
    }

    public void setArabic_ayat(String arabic_ayat) {
        this.arabic_ayat = arabic_ayat;
    }

    public String getQuran_transliteration() {
        return quran_transliteration;
    }

    public void setQuran_transliteration(String quran_transliteration) {
        this.quran_transliteration = quran_transliteration;
    }

    public String getTranslation_ayat() {
        return translation_ayat;
    }

    public void setTranslation_ayat(String translation_ayat) {
        this.translation_ayat = translation_ayat;
    }
}
