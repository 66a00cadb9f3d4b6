/*
 * Holds one surah entry, including its juz fields, as String fields plus an int id, each with a
 * getter and setter that store values unchanged. It implements Serializable, and every field is a
 * String or an int, so default Java serialization needs no extra handling.
 */
package com.lorriria.Example.Item;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to read.
 */
public class SurahItem implements Serializable {
    private String juz_no, juz_name,juz_name_english, surah_no, surah_name, surah_name_english,surah_ayats, surah_type, surah_id;
    /**
     * id is an int defaulting to 0, while surah_id is a separate String; neither is derived from
     * the other.
     */
    private int id;

    public String getSurah_id() {
        return surah_id;
    }

    public void setSurah_id(String surah_id) {
        this.surah_id = surah_id;
    }

    public String getJuz_no() {
        return juz_no;
    }

    public void setJuz_no(String juz_no) {
        this.juz_no = juz_no;
    }

    public String getJuz_name() {
        return juz_name;
    }

    public void setJuz_name(String juz_name) {
        this.juz_name = juz_name;
    }

    public String getJuz_name_english() {
        return juz_name_english;
    }

    public void setJuz_name_english(String juz_name_english) {
        this.juz_name_english = juz_name_english;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSurah_ayats() {
        return surah_ayats;
    }

    public void setSurah_ayats(String surah_ayats) {
        this.surah_ayats = surah_ayats;
    }

    public String getSurah_type() {
        return surah_type;
    }

    public void setSurah_type(String surah_type) {
        this.surah_type = surah_type;
    }

}
