/*
 * Holds one surah audio entry as six String fields with plain getters and setters; values are
 * stored unchanged, and unset fields read as null.
 */
package com.lorriria.Example.Item;

public class SurahAudioItem {
    /**
     * surah_file_name and surah_audiofile_name are independent fields, so setting one leaves the
     * other as it was; surah_id and surah_no are likewise not kept in step.
     */
    private String surah_id,surah_file_name, surah_audiofile_name, surah_no, surah_name, surah_name_english;

    public String getSurah_id() {
        return surah_id;
    }

    public void setSurah_id(String surah_id) {
        this.surah_id = surah_id;
    }

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public String getSurah_name() {
        return surah_name;
    }

    public void setSurah_name(String surah_name) {
        this.surah_name = surah_name;
    }

    public String getSurah_name_english() {
        return surah_name_english;
    }

    public void setSurah_name_english(String surah_name_english) {
        this.surah_name_english = surah_name_english;
    }

    /**
     * Returns only surah_audiofile_name and does not fall back to surah_file_name when it is null.
     */
    public String getSurah_audiofile_name() {
        return surah_audiofile_name;
    }

    public void setSurah_audiofile_name(String surah_audiofile_name) {
        this.surah_audiofile_name = surah_audiofile_name;
    }

    public String getSurah_file_name() {
        return surah_file_name;
    }

    public void setSurah_file_name(String surah_file_name) {
        this.surah_file_name = surah_file_name;
    }

}
