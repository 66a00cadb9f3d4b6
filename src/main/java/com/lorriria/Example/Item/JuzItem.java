/*
 * Holds one juz entry as three String fields, each with a getter and setter that store and return
 * the value unchanged, null until set; SurahItem carries fields with the same three names.
 */
package com.lorriria.Example.Item;

public class JuzItem {
    private String juz_no,juz_name,juz_name_english;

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
}
