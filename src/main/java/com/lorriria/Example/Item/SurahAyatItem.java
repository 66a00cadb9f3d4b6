/*
 * Holds three String fields with plain getters and setters that store and return each value
 * unchanged. The fields are independent, so setting one never affects the others, and each reads
 * null until set.
 */
package com.lorriria.Example.Item;

public class SurahAyatItem {
    private String al_faatiha;

    private String al_faatiha_english;
    private String al_faatiha_translation;

    public String getAl_faatiha() {
        return al_faatiha;
    }

    public void setAl_faatiha(String al_faatiha) {
        this.al_faatiha = al_faatiha;
    }

    public String getAl_faatiha_english() {
        return al_faatiha_english;
    }

    public void setAl_faatiha_english(String al_faatiha_english) {
        this.al_faatiha_english = al_faatiha_english;
    }

    public String getAl_faatiha_translation() {
        return al_faatiha_translation;
    }

    public void setAl_faatiha_translation(String al_faatiha_translation) {
        this.al_faatiha_translation = al_faatiha_translation;
    }
}
